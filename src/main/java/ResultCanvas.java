/*
 * Picks one of six descriptions and a hot or cold badge from the score and wraps the chosen text
 * into lines with TextWrapper. It copies those lines into a fixed 125-slot array and plays a short
 * tone once, all in the constructor. paint draws six lines starting at scrollPos below the badge,
 * with a footer image under the sixth line. When the slot at scrollPos is empty, it draws an exit
 * hint instead. Up and down keys move the page by six lines, and the fire key returns to the menu.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.FullCanvas;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ResultCanvas extends FullCanvas {
	
	private SexAppeal60 owner = null;
	private MenuCanvas menu = null;
	public int score = 0;

	/**
	 * lineIndex serves as the loop counter in paint.
	 */
	private int colorCounter, lineIndex, canvasWidth = getWidth(), canvasHeight = getHeight();

	/**
	 * Indexes descriptions; 0 belongs to the highest score range.
	 */
	private int level = 0;
	
	private Vector lines;
	
	private int scrollPos = 0;

	private Image badge = null;
	private Image footerImage = null;
	byte soundData[] = null;
	Sound sound;
	
	/**
	 * Field initializers run in textual order, so this is set before descriptions appends it to
	 * every entry.
	 */
	private String commonSuffix = "Share the fun with your friends, pass the phone around and make them take the Personal Genie Quizzes too! ";
	private String descriptions[] = new String[] {

			// Level 0
		                                         "The politically incorrect word is: Nympho (regardless of whether you're male or female). A better term: sexually assertive. Or sexually powerful, even. Your sexuality is so central and well integrated in your life that you might be running into trouble with other people, particularly older folks and the extremely religious. But as long as you remember to be responsible and keep warm (or should we say, hot hot hot), you'll live fulfilled, if not sorely blissful."
			                                         + commonSuffix,

			// Level 1
			                                         "Sex might be pretty much on your mind oftentimes, along with its attendant perks: passion, intimacy, closeness, romance, even love. You probably have a very active, healthy sex life (whether real or imagined). While even you have sexual limits, you like the idea of sex, sensuality, and all those other s-words, especially in action."
			                                         + commonSuffix,

			// Level 2
			                                         "As with most people, sex is a normal part of your life. You probably enjoy looking good to others and while not exactly predatory, it's easy to see yourself as a caring lover. Sexually attractive partners turn you on, but you probably won't be overpowered to do things like long-standing illicit affairs or casual, anonymous sex."
			                                         + commonSuffix,

			// Level 3
			                                         "Sex is nice, overall, and pretty okay when you have it. If you have to do a Josh Hartnett and go 40 days, 40 nights without sex, you'll be able to survive easy (and may not even understand how it can be a challenge to some people)."
			                                         + commonSuffix,

			// Level 4
			                                         "The sex drive is there somewhere, though it may not be driving you anyway in particular. But no matter, since chances are, you have many other priorities other than booty. Libido is going nowhere your wheel, unless you allow it."
			                                         + commonSuffix,

			// Level 5
			                                         "There's a word for this: asexual. Maybe you've never had sex; maybe you have no big plans, since it's probably overrated anyway. If you have had sex, then you might not see how people devote their lives to the pursuit of it. Sex, schmex?that could be your mantra."
			                                         + commonSuffix,

	};

	/**
	 * Every slot starts as "", so an unfilled slot marks the end of the text for paint.
	 */
	private String visibleLines[] = new String[125];
	private boolean dismissed = false;

	public ResultCanvas(SexAppeal60 owner, int score, MenuCanvas menu) {
		this.owner = owner;
		this.score = score;
		this.menu = menu;

		try {
			// Ranges are tested top-down. For example, 40 matches 36–59 first and gets level 4, so
			// level 5 is reached only for 25–35. A score outside every range keeps level 0 and
			// loads no badge.
			if (this.score >= 116 && this.score <= 125) {
				badge = Image.createImage("/hot.png");
				level = 0;
				
			}
			else if (this.score >= 96 && this.score <= 115) {
				badge = Image.createImage("/hot.png");
				level = 1;
				
			}
			else if (this.score >= 75 && this.score <= 95) {
				badge = Image.createImage("/hot.png");
				level = 2;
				
				
			}
			else if (this.score >= 60 && this.score <= 74) {
				badge = Image.createImage("/cold.png");
				level = 3;
				
			}
			else if (this.score >= 36 && this.score <= 59) {
				badge = Image.createImage("/cold.png");
				level = 4;
				
			}
			else if (this.score >= 25 && this.score <= 45) {
				badge = Image.createImage("/cold.png");
				level = 5;
				
			}
			
            // create the footer image
			footerImage = Image.createImage("/yellow.png");
						
		}
		catch (Exception e) {
		}

		
		// Load up the sound notification.
		try {
			// The hex text becomes the byte array handed to Sound as tone data; if conversion
			// throws, soundData stays null.
			String mmfString = "024A3A61D5B9D1A5D1B1959004003728D51C21C8AC9A0AA54712B2292A551C21C62C9A4AB50550A3895914A8E24000";
			soundData = hexToBytes(mmfString);
		}
		catch (Exception ex) {
		}
		
		sound = new Sound(soundData, Sound.FORMAT_TONE);
				
		for (int i = 0; i < 125; i++)
			visibleLines[i] = "";

		// Wrap the text
		int index = 0;
		// Only the description for the chosen level is wrapped.
		lines = TextWrapper.wrap(descriptions[level]);

		// Copy vector to array
		if (lines != null) {
			Enumeration e = lines.elements();
			while (e.hasMoreElements()) {
				// index counts the copied lines; the wrapped text must fit the 125 slots.
				visibleLines[index] = (String) e.nextElement();
				index++;
			}
		}

		try {
			// The tone plays once, and only if the sound is idle.
			if (sound.getState() == Sound.SOUND_STOPPED || sound.getState() == Sound.SOUND_UNINITIALIZED) {
				sound.play(1);
			}
		} catch (Exception e) {
		}
	}

	// Converts a string of hex digit pairs to the bytes of the sound data
	private static byte[] hexToBytes(String hex) throws Exception {
		// Each output byte needs exactly two digits.
		if (hex.length() % 2 != 0)
			throw new Exception("Must be an even number of hex digits");

		byte[] b = new byte[hex.length() / 2];
		for (int i = 0; i < b.length; i++) {
			String pair = hex.substring(i * 2, i * 2 + 2);

			// parseInt accepts a leading minus, so without this check a pair such as "-1" would
			// parse to -1.
			if (pair.charAt(0) == '-')
				throw new Exception("Invalid hex");

			try {
				int bb = Integer.parseInt(pair, 16);
				// Values above 127 wrap on the cast; "D5" parses to 213 and is stored as -43.
				b[i] = (byte) bb;

			} catch (NumberFormatException e) {
				throw new Exception("Invalid hex");
			}
		}
		return b;
	}

	public void paint(Graphics g) {

		// draw the background color
		g.setColor(0xff0000);
		g.fillRect(0, 0, getWidth(), getHeight());

		// draw the small text
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		int fontHeight = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight();

		g.setColor(0xffffff);

		String str = null;

		try {
			// Slots never filled still hold the "" literal set in the constructor, and literals
			// are interned, so this reference test separates text from the end of text.
			if (visibleLines[scrollPos] != "") {
				// A page is six lines. If scrollPos + lineIndex passes slot 124, the array access
				// throws and the surrounding catch stops drawing.
				for (lineIndex = 0; lineIndex < 6; lineIndex++) {
					str = visibleLines[scrollPos + lineIndex];
					int strWidth = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).stringWidth(str);
					// Each line is centred, shifted 13 px right, and placed below the badge height
					// plus 3 px.
					g.drawString(str, (canvasWidth - strWidth) / 2 + 13, badge.getHeight()
							+ (lineIndex * fontHeight) + 3, Graphics.LEFT | Graphics.TOP);
					// The footer sits just below the sixth and last line of the page.
					if (lineIndex == 5)
						g.drawImage(footerImage, canvasWidth / 2 - (footerImage.getWidth() / 2), badge.getHeight() + 10
								+ (lineIndex * fontHeight) + 7, Graphics.LEFT | Graphics.TOP);


				}
			} else {
				// Shown once the page scrolls past the last wrapped line.
				String exitHint = "Click joystick to exit...";
				g.drawString(exitHint, 5, canvasHeight - 15, Graphics.LEFT | Graphics.TOP);
			}
		} catch (Exception e) {
		}

		
		// Draw the badge image
		g.drawImage(badge, canvasWidth / 2 - badge.getWidth() / 2, 0, Graphics.LEFT | Graphics.TOP);
}

protected void keyPressed(int keyCode) {
	// scrollPos changes only in steps of six, so UP never takes it below zero; DOWN has no limit
	// and eventually reaches the exit hint.
	switch (getGameAction(keyCode)) {
	case UP:
		if (scrollPos > 0)
			scrollPos -= 6;
		else {
			scrollPos = 0;
		}
		break;
	case DOWN:
		scrollPos += 6;
		break;
	case FIRE:
		owner.showScreen(menu);
		break;
	}
	// Repaints after any key, including keys that match no case.
	repaint();
}
}
