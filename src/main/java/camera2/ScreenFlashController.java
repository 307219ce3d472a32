package camera2;

import java.util.concurrent.ScheduledExecutorService;

/** Screen flash for front-camera capture; the scheduler times the wait for the flash UI. */
public final class ScreenFlashController {
    public final ScheduledExecutorService scheduler;

    public ScreenFlashController(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }
}
