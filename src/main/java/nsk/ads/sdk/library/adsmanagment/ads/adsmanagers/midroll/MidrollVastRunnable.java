/*
 * Runnable that holds a MidrollVastManager and an opcode. run calls
 * MidrollVastManager.runPostedAction for opcode 0 and runOtherPostedAction for any other value.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll;

public final class MidrollVastRunnable implements Runnable
{
    public final int opcode;
    public final MidrollVastManager manager;

    public MidrollVastRunnable(MidrollVastManager manager, int opcode)
    {
        this.opcode = opcode;
        this.manager = manager;
    }

    @Override
    public final void run()
    {
        switch(this.opcode)
        {
            case 0:
            {
                MidrollVastManager.runPostedAction(this.manager);
                return;
            }
            default:
            {
                MidrollVastManager.runOtherPostedAction(this.manager);
                return;
            }
        }
    }
}
