package com.commonsware.cwac.netsecurity.luni;

/**
 * Sink for tagged debug text and data, delegating to a replaceable reporter.
 */
public final class DropBox {
  /**
   * Volatile, so a reporter set on one thread is seen by callers on any thread.
   */
  private static volatile Reporter reporter = new LogReporter();

  public static void addData(String tag, byte[] data, int flags) {
    getReporter().addData(tag, data, flags);
  }

  public static void addText(String tag, String data) {
    getReporter().addText(tag, data);
  }

  /**
   * Set a new reporter. The library comes by default with one implementation
   * that writes to stdout.
   */
  public static void setReporter(Reporter reporter) {
    // Rejecting null means getReporter never returns null once a reporter is set.
    if (reporter == null) {
      throw new NullPointerException("reporter == null");
    }
    DropBox.reporter = reporter;
  }

  public static Reporter getReporter() {
    return reporter;
  }

  public interface Reporter {
    void addData(String tag, byte[] data, int flags);
    void addText(String tag, String data);
  }

  private static final class LogReporter implements Reporter {
    /**
     * flags is ignored here. The data is printed as Base64 on a single line.
     */
    @Override public final void addData(String tag, byte[] data, int flags) {
      System.out.println(tag + ": " + Base64.encode(data));
    }
    @Override public final void addText(String tag, String data) {
      System.out.println(tag + ": " + data);
    }
  }
}
