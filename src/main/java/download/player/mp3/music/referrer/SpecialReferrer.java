package download.player.mp3.music.referrer;

/**
 * The promoted app of the drawer entry
 */
public class SpecialReferrer extends BaseReferrer {
}
