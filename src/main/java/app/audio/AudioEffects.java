/*
 * Wraps an Android Equalizer and BassBoost bound to one audio session and keeps one shared
 * instance, which is rebuilt whenever AppConfig.audioSessionId changes so that the band and bass
 * settings carry over to the new session. Band levels are passed to callers as offsets from the
 * equalizer's minimum level, so they run from 0 to getBandRange(). Each effect is built in its own
 * try block. The getters and setters check for a missing effect or swallow its exceptions, so a
 * device that lacks one effect still keeps the other.
 */
package app.audio;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class AudioEffects {

    public Equalizer equalizer;
    public BassBoost bassBoost;
    /**
     * These are the equalizer's band level bounds in millibels, read once in the constructor. Both
     * stay 0 when the session is invalid or the equalizer cannot be built.
     */
    public int maxLevel;

    public int minLevel;

    /**
     * getInstance compares this with AppConfig.audioSessionId to detect that the session has
     * changed.
     */
    public int audioSession;

    public List<String> presetNames = new ArrayList<>();

    /**
     * This shared object is cleared by release() on any AudioEffects, not only on the one it
     * holds.
     */
    public static AudioEffects instance;

    public AudioEffects(int audioSession) {
        // A session id of zero or below leaves both effects null, so the getters return 0 and the
        // setters do nothing.
        if (audioSession <= 0) {
            return;
        }
        this.audioSession = audioSession;

        try {
            equalizer = new Equalizer(0, audioSession);
            equalizer.setEnabled(true);

            // This minimum is the offset that every band getter subtracts and every setter adds
            // back.
            minLevel = equalizer.getBandLevelRange()[0];
            maxLevel = equalizer.getBandLevelRange()[1];

            // Preset names are collected in index order, so a position in presetNames is the index
            // that usePreset expects.
            for (short i = 0; i < equalizer.getNumberOfPresets(); i++) {
                String presetName = equalizer.getPresetName(i);
                presetNames.add(presetName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Bass boost is built in a separate try block, so a failed equalizer does not stop it from
        // being created.
        try {
            bassBoost = new BassBoost(0, audioSession);
            bassBoost.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AudioEffects getInstance() {
        // The instance is created lazily once a session id is known, and it stays null while the
        // id is 0.
        if (instance == null && AppConfig.audioSessionId != 0) {
            try {
                instance = new AudioEffects(AppConfig.audioSessionId);
            } catch (Exception e) {
                e.printStackTrace();
                instance = null;
            }
        } else if (instance != null && AppConfig.audioSessionId != instance.getAudioSession()) {
            // The audio session changed: recreate the effects and carry the current settings over
            AudioEffects tmpInstance = new AudioEffects(AppConfig.audioSessionId);
            // The settings are copied before release(), because release() nulls both effects and
            // every getter would then return 0.
            tmpInstance.setBand0Level(instance.getBand0Level());
            tmpInstance.setBand1Level(instance.getBand1Level());
            tmpInstance.setBand2Level(instance.getBand2Level());
            tmpInstance.setBand3Level(instance.getBand3Level());
            tmpInstance.setBand4Level(instance.getBand4Level());
            tmpInstance.setBassBoostStrength(instance.getBassBoostStrength());

            // release() also sets the static field to null, so the new object must be assigned
            // only after it.
            instance.release();
            instance = tmpInstance;
        }
        return instance;
    }

    public void release() {
        if (equalizer != null) {
            equalizer.release();
        }
        if (bassBoost != null) {
            bassBoost.release();
        }
        equalizer = null;
        bassBoost = null;
        instance = null;
    }

    public int getBand0Level() {
        if (equalizer == null) {
            return 0;
        }
        try {
            // For example, with a range of -1500 to 1500, a band sitting at 0 mB returns 1500.
            return equalizer.getBandLevel((short) 0) - minLevel;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getBand1Level() {
        if (equalizer == null) {
            return 0;
        }
        try {
            return equalizer.getBandLevel((short) 1) - minLevel;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getBand2Level() {
        if (equalizer == null) {
            return 0;
        }
        try {
            return equalizer.getBandLevel((short) 2) - minLevel;
        } catch (Exception e) {
            return 0;
        }
    }

    public int getBand3Level() {
        if (equalizer == null) {
            return 0;
        }
        try {
            return equalizer.getBandLevel((short) 3) - minLevel;
        } catch (Exception e) {
            return 0;
        }
    }

    public int getBand4Level() {
        if (equalizer == null) {
            return 0;
        }
        try {
            return equalizer.getBandLevel((short) 4) - minLevel;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A null bassBoost throws a NullPointerException, which is caught here, so the method returns
     * 0.
     */
    public int getBassBoostStrength() {
        short strength = 0;
        try {
            strength = bassBoost.getRoundedStrength();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strength;
    }

    /**
     * This is the largest value the band getters return and the band setters accept, e.g. 3000 for
     * a range of -1500 to 1500.
     */
    public int getBandRange() {
        return (maxLevel - minLevel);
    }

    public List<String> getPresetNames() {
        return presetNames == null ? new ArrayList<>() : presetNames;
    }

    public int getAudioSession() {
        return audioSession;
    }

    public void setBand0Level(int level) {
        if (equalizer != null) {
            try {
                // The minimum is added back, so level 1500 with a minimum of -1500 sets 0 mB. The
                // short cast wraps any sum that lies outside the short range.
                equalizer.setBandLevel((short) 0, (short) (level + minLevel));
            } catch (Exception ignored) {
            }
        }
    }

    public void setBand1Level(int level) {
        if (equalizer != null) {
            try {
                equalizer.setBandLevel((short) 1, (short) (level + minLevel));
            } catch (Exception ignored) {
            }
        }
    }

    public void setBand2Level(int level) {
        if (equalizer != null) {
            try {
                equalizer.setBandLevel((short) 2, (short) (level + minLevel));
            } catch (Exception ignored) {
            }
        }
    }

    public void setBand3Level(int level) {
        if (equalizer != null) {
            try {
                equalizer.setBandLevel((short) 3, (short) (level + minLevel));
            } catch (Exception ignored) {
            }
        }
    }

    public void setBand4Level(int level) {
        if (equalizer != null) {
            try {
                equalizer.setBandLevel((short) 4, (short) (level + minLevel));
            } catch (Exception ignored) {
            }
        }
    }

    public void setBassBoostStrength(int strength) {
        if (this.bassBoost != null) {
            try {
                // The int is cast to short, so callers should pass values within the short range.
                this.bassBoost.setStrength((short) strength);
            } catch (Exception ignored) {
            }
        }
    }


    public void usePreset(short preset) {
        try {
            // A null equalizer or a rejected preset index throws here, and the exception is
            // ignored without any change.
            equalizer.usePreset(preset);
        } catch (Exception ignored) {
        }
    }

}
