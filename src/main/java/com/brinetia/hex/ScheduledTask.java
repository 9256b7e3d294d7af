/*
 * TimerTask subclass with a no-argument constructor and its own run method.
 */
package com.brinetia.hex;

import java.util.TimerTask;

public final class ScheduledTask extends TimerTask {
    @Override
    public final void run() {
        throw null;
    }

    public ScheduledTask() {
    }
}
