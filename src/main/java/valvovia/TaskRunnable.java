/*
 * Runs one of three methods of a yads.gk2 handler, chosen by the mode fixed at construction: 0
 * calls f, 1 calls g, and any other value calls e.
 */
package valvovia;

public final class TaskRunnable
        implements Runnable {
    public TaskRunnable(yads.gk2 taskhandler,int i)
    {
        mode = i;
        handler = taskhandler;
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
            case 0:
                handler.f();
                return;

            case 1:
                handler.g();
                return;

            default:
                handler.e();
                return;
        }
    }

    public final int mode;
    public final yads.gk2 handler;
}
