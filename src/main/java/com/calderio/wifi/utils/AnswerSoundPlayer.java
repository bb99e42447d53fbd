/*
 * Plays each sound as a short system tone through one static ToneGenerator on the music stream at
 * volume 80. The generator is created on the first play call and reused after that.
 */
package com.calderio.wifi.utils;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Short sounds of the quiz and reward dialogs: 1 click, 2 right answer, 3 wrong answer,
 * 6 and 7 coins.
 */
public class AnswerSoundPlayer {
    /**
     * Shared by all callers.
     */
    private static ToneGenerator toneGenerator;

    /**
     * Synchronized so that concurrent first calls create only one generator. Ids other than 2, 3,
     * 6 and 7, including 1, fall to the 80 ms beep.
     */
    public static synchronized void play(int soundId) {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        }
        switch (soundId) {
            case 2:
                toneGenerator.startTone(ToneGenerator.TONE_PROP_ACK, 200);
                break;
            case 3:
                toneGenerator.startTone(ToneGenerator.TONE_PROP_NACK, 300);
                break;
            case 6:
            case 7:
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP2, 150);
                break;
            default:
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 80);
                break;
        }
    }
}
