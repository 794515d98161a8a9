/*
 * Adapts a JUnit Computer into a RunnerBuilder: each runnerForClass call asks the stored computer
 * for a runner, passing it the wrapped builder and the requested class.
 */
package valvovia;

import org.junit.runner.Computer;
import org.junit.runner.Runner;
import org.junit.runners.model.RunnerBuilder;

public final class ComputerRunnerBuilder extends RunnerBuilder {

  public final Computer computer;
  public final RunnerBuilder builder;

  public ComputerRunnerBuilder(Computer computer, RunnerBuilder builder) {
      super();
      this.computer = computer;
      this.builder = builder;
  }

  @Override
  public Runner runnerForClass(Class<?> aClass) throws Throwable {
    return this.computer.getRunner(this.builder, aClass);
  }
}
