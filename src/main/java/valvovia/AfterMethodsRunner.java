/*
 * Runs a parameterized test class's after-methods as a JUnit RunAfters statement with no test
 * instance, so each method is invoked with a null receiver. The wrapped runner is kept so
 * invokeMethod can hand its field i to methods that declare parameters.
 */
package valvovia;

import java.util.List;

import org.junit.internal.runners.statements.RunAfters;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.Statement;
import org.junit.runners.parameterized.BlockJUnit4ClassRunnerWithParameters;

public final class AfterMethodsRunner extends RunAfters {
    public final BlockJUnit4ClassRunnerWithParameters runner;

    public AfterMethodsRunner(BlockJUnit4ClassRunnerWithParameters blockJUnit4ClassRunnerWithParameters, Statement statement, List list) {
        super(statement, list, null);
        this.runner = blockJUnit4ClassRunnerWithParameters;
    }

    @Override
    public final void invokeMethod(FrameworkMethod frameworkMethod) throws Throwable {
        Object obj;
        FrameworkMethod target = frameworkMethod;
        BlockJUnit4ClassRunnerWithParameters blockJUnit4ClassRunnerWithParameters = this.runner;
        // A method with no parameters gets a null argument array; any other method receives
        // runner.i cast to Object[], so its arguments come from the runner.
        if (target.getMethod().getParameterTypes().length == 0) {
            obj = null;
        } else {
            obj = blockJUnit4ClassRunnerWithParameters.i;
        }
        target.invokeExplosively(null, (Object[]) obj);
    }
}
