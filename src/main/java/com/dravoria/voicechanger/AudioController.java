/*
 * Lifecycle, playback and save operations for a sound engine, addressed by integer sound ids.
 */
package com.dravoria.voicechanger;

public interface AudioController {
    void create();

    void destroy();

    void play(int id);

    void save(int id, String fileName, long callLength);

    void start();

    void stop();
}
