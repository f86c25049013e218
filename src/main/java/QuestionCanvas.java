/*
 * Runs a 25-statement questionnaire on a full-screen canvas. Each statement and its five fixed
 * answer labels are wrapped into lines, copied into string arrays and painted on a red background,
 * with an arrow image marking the chosen answer. Key presses move the arrow, step back a question,
 * or record a letter and move on. The field letterP is shared by keyPressed and paint: it is both
 * the arrow's y position and the code for the selected answer. After the last answer, the letters
 * become points from the answer tables, the sum goes to an AnalyzingCanvas, and reset prepares the
 * next round.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.FullCanvas;

import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class QuestionCanvas extends FullCanvas {
	private SexAppeal60 midlet = null;
	private InstructionsCanvas instructions = null;
	private AnalyzingCanvas analyzingScreen = null;
	private MenuCanvas menu = null;
	private int screenWidth;

	private int screenHeight;

	/**
	 * Index of the question on screen, 0 to 24; paint draws nothing when it equals qCount.
	 */
	public int qNum = 0;

	/**
	 * Only 75, 90, 105, 120 and 135 occur; each is the y of one answer row in paint, and
	 * keyPressed maps them to the letters A to E.
	 */
	private int letterP = 75; // Letter selection vertical pointer.

	private int qSpace = 0;

	/**
	 * Added to every line index in paint, so it selects the first wrapped line shown for each
	 * text.
	 */
	private int pageOrigin = 0; // Question scrolling marker.

	private Image arrowImg = null;
	private Image selectImg = null;

	private Vector q1TextArray;
	private Vector q1AText;
	private Vector q1BText;
	private Vector q1CText;
	private Vector q1DText;
	private Vector q1EText;
	private int startCount = 1;
	private Random rand;

	private int totLines = 0;

	private int qHeight = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_SMALL).getHeight();

	/**
	 * Parallel line buffers for the statement and the five answers, filled by loadTexts; any entry
	 * paint reaches must hold a string, blank when unused.
	 */
	private String q1Tlines[] = new String[80];
	private String q1Alines[] = new String[80];
	private String q1Blines[] = new String[80];
	private String q1Clines[] = new String[80];
	private String q1Dlines[] = new String[80];
	private String q1Elines[] = new String[80];

	/**
	 * Number of statements; must equal the length of questions and of each answer table, since
	 * both are indexed by qNum.
	 */
	private int qCount = 25;

	/**
	 * Holds the letter picked for each question; entries are always the literals "A" to "E", and
	 * keyPressed compares them with == against the same literals, which matches because Java
	 * interns identical string literals.
	 */
	private String qAnswer[] = new String[qCount];

	/**
	 * Tone sequence in Sound.FORMAT_TONE form, played once per FIRE press.
	 */
	byte[] arcTones = { 2, 74, 58, -128, 64, 1, 18, 4, 88, 77, -123, 88, 89,
			-122, 24, 105, -121, 24, 0 };

	Sound arcTone = new Sound(arcTones,
			Sound.FORMAT_TONE);


	private String questions[] = { "1. I know I am sexually attractive and this makes me feel grrreattt!",
									"2. Man is a sexual being.",
									"3. And definitely so is woman.",
									"4. I rarely find myself attracted to the people I meet.",
									"5. On the other hand, they usually seem to be attracted to me.",
									"6. I know the difference between lust and love.",
									"7. When the need arises, I can create electricity with my hands.",
									"8. And even with my mouth.",
									"9. I'm open to the idea of doing it with a drop-dead gorgeous partner, even if love isn't in the picture.",
									"10. Aches of the sexual kind are something I never have to deal with.",
									"11. Sex... one of God's greatest inventions.",
									"12. Celibacy is one of God's worst suggestions.",
									"13. There are days when I just wake up feeling hot and explosive.",
									"14. No one is more driven than I am to find ways to be sexually close to the person I want.",
									"15. My sexual urges are quiet, subtle and pretty much in check.",
									"16. My favorite words begin with S: smooth, sexy, strip, stroke, sweat, skin.",
									"17. Heads turn when I walk by.",
									"18. Pulses race when I stop and look back.",
									"19. Spines tingle when I return the meaningful stare.",
									"20. I enjoy sleeping in the buff and the feel of sheets on skin.",
									"21. The sexual world can be very confusing and the rules sometimes downright silly.",
									"22. I know what I want when it comes to sexuality.",
									"23. And I definitely know how to get it.",
									"24. And I often do.",
									"25. And I enjoy every moment of it."	
	};

	/**
	 * Each row pairs a label with the points it scores for that question. Rows 3, 9, 14 and 20
	 * (statements 4, 10, 15 and 21) are reverse-scored: here "Totally disagree" gives 5, and the
	 * other tables mirror this, so answering A throughout totals 21×1 + 4×5 = 41.
	 */
	private String AAnswers[][] = { { "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "5" },
									{ "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "5" },
									{ "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "5" },
									{ "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "5" },
									{ "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "1" },
									{ "[1] Totally disagree", "1" }
	};

	/**
	 * Scores 2, except 4 on the reverse-scored rows 3, 9, 14 and 20.
	 */
	private String BAnswers[][] = { { "[2] Disagree", "2" },
										{ "[2] Disagree", "2" },
										{ "[2] Disagree", "2" },
										{ "[2] Disagree", "4" },
										{ "[2] Disagree", "2" },
										{ "[2] Disagree", "2" },
										{ "[2] Disagree", "2" },
										{ "[2] Disagree", "2" },
										{ "[2] Disagree", "2" },
										{ "[2] Disagree", "4" },
										{ "[2] Disagree", "2" },
										{ "[2] Disagree", "2" },
										{ "[2] Disagree", "2" },
										{ "[2] Disagree", "2" },
										{ "[2] Disagree", "4" },
										{ "[2] Disagree", "2" },
										{ "[2] Disagree", "2" },
										{ "[2] Disagree", "2" },
										{ "[2] Disagree", "2" },
										{ "[2] Disagree", "2" },
										{ "[2] Disagree", "4" },
										{ "[2] Disagree", "2" },
										{ "[2] Disagree", "2" },
										{ "[2] Disagree", "2" },
										{ "[2] Disagree", "2" }

									};



	/**
	 * The middle answer scores 3 on every row, so answering C throughout totals 25×3 = 75.
	 */
	private String CAnswers[][] = { { "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" },
										{ "[3] No opinion", "3" }
	};

	/**
	 * Scores 4, or 2 on the reverse-scored rows.
	 */
	private String DAnswers[][] = { { "[4] Agree", "4" },
									{ "[4] Agree", "4" },
									{ "[4] Agree", "4" },
									{ "[4] Agree", "2" },
									{ "[4] Agree", "4" },
									{ "[4] Agree", "4" },
									{ "[4] Agree", "4" },
									{ "[4] Agree", "4" },
									{ "[4] Agree", "4" },
									{ "[4] Agree", "2" },
									{ "[4] Agree", "4" },
									{ "[4] Agree", "4" },
									{ "[4] Agree", "4" },
									{ "[4] Agree", "4" },
									{ "[4] Agree", "2" },
									{ "[4] Agree", "4" },
									{ "[4] Agree", "4" },
									{ "[4] Agree", "4" },
									{ "[4] Agree", "4" },
									{ "[4] Agree", "4" },
									{ "[4] Agree", "2" },
									{ "[4] Agree", "4" },
									{ "[4] Agree", "4" },
									{ "[4] Agree", "4" },
									{ "[4] Agree", "4" }
	};

	/**
	 * Scores 5, or 1 on the reverse-scored rows; answering E throughout totals 21×5 + 4×1 = 109.
	 */
	private String EAnswers[][] = { { "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "1" },
										{ "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "1" },
										{ "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "1" },
										{ "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "1" },
										{ "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "5" },
										{ "[5] Absolutely agree!", "5" }	
	};
	
	

	public QuestionCanvas(SexAppeal60 game, MenuCanvas menuCanvas) {
		this.midlet = game;

		menu = menuCanvas;
		// reset reads getWidth and getHeight here, so the screen size is captured when the canvas
		// is built.
		reset();

		if (arrowImg == null) {
			try {
				// A failed load is swallowed and leaves the image null.
				arrowImg = Image.createImage("/navigator.png");
			} catch (Exception e) {
			}
		}

		if (selectImg == null) {
			try {
				selectImg = Image.createImage("/yellow.png");
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Returns to question 1 with the arrow on the first answer and rebuilds the line buffers; it
	 * is called from the constructor and after the results screen is shown. Earlier letters stay
	 * in qAnswer, but each is overwritten before the next total is computed.
	 */
	private void reset() {
		screenWidth = getWidth();
		screenHeight = getHeight();
		qNum = 0;
		startCount = 1;

		for (int i = 0; i < 50; i++) {
			q1Tlines[i] = "";
			q1Alines[i] = "";
			q1Blines[i] = "";
			q1Clines[i] = "";
			q1Dlines[i] = "";
			q1Elines[i] = "";
		}

		// loadTexts reads these Vectors, so they must be set before it runs.
		q1TextArray = TextWrapper.wrap(questions[qNum]);
		q1AText = TextWrapper.wrap(AAnswers[qNum][0]);
		q1BText = TextWrapper.wrap(BAnswers[qNum][0]);
		q1CText = TextWrapper.wrap(CAnswers[qNum][0]);
		q1DText = TextWrapper.wrap(DAnswers[qNum][0]);
		q1EText = TextWrapper.wrap(EAnswers[qNum][0]);

		loadTexts();

		totLines = 0;
		letterP = 75;
	}

	/**
	 * Copies each wrapped Vector into its line array from index 0, in order. The first 50 entries
	 * are blanked first so a shorter text doesn't show the tail lines of the previous question; a
	 * null Vector leaves its array blank.
	 */
	private void loadTexts() { // Loads each line of
		// text from the vector
		// strings into the
		// arrays.
		int aLine = 0;
		int bLine = 0;
		int cLine = 0;
		int dLine = 0;
		int tLine = 0;
		int eLine = 0;

		for (int i = 0; i < 50; i++) {
			q1Tlines[i] = "";
			q1Alines[i] = "";
			q1Blines[i] = "";
			q1Clines[i] = "";
			q1Dlines[i] = "";
			q1Elines[i] = "";
		}
		if (q1TextArray != null) {
			for (Enumeration ii = q1TextArray.elements(); ii.hasMoreElements();) {
				q1Tlines[tLine] = (String) ii.nextElement();
				tLine = tLine + 1;
			}
		}
		if (q1AText != null) {
			for (Enumeration iii = q1AText.elements(); iii.hasMoreElements();) {
				q1Alines[aLine] = (String) iii.nextElement();
				aLine = aLine + 1;
			}
		}
		if (q1BText != null) {
			for (Enumeration iii = q1BText.elements(); iii.hasMoreElements();) {
				q1Blines[bLine] = (String) iii.nextElement();
				bLine = bLine + 1;
			}
		}
		if (q1CText != null) {
			for (Enumeration iii = q1CText.elements(); iii.hasMoreElements();) {
				q1Clines[cLine] = (String) iii.nextElement();
				cLine = cLine + 1;
			}
		}
		if (q1DText != null) {
			for (Enumeration iii = q1DText.elements(); iii.hasMoreElements();) {
				q1Dlines[dLine] = (String) iii.nextElement();
				dLine = dLine + 1;
			}
		}
		if (q1EText != null) {
			for (Enumeration iii = q1EText.elements(); iii.hasMoreElements();) {
				q1Elines[eLine] = (String) iii.nextElement();
				eLine = eLine + 1;
			}
		}
	}

	/**
	 * Rewraps all six texts for qNum on every repaint, so the screen always matches qNum even
	 * though keyPressed rewraps only the statement.
	 */
	public void paint(Graphics g) {

		if (qCount != qNum) {
			g.setColor(0xff0000);
			g.fillRect(0, 0, getWidth(), getHeight());
			q1TextArray = TextWrapper.wrap(questions[qNum]);
			q1AText = TextWrapper.wrap(AAnswers[qNum][0]);
			q1BText = TextWrapper.wrap(BAnswers[qNum][0]);
			q1CText = TextWrapper.wrap(CAnswers[qNum][0]);
			q1DText = TextWrapper.wrap(DAnswers[qNum][0]);
			q1EText = TextWrapper.wrap(EAnswers[qNum][0]);
			loadTexts();
			// Row spacing comes from the bold system font's height, while the text itself is drawn
			// in the proportional font set below.
			int currentFontHeight = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
					Font.SIZE_SMALL).getHeight();

			g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,
					Font.STYLE_PLAIN, Font.SIZE_SMALL));
			// Draws ten rows of each text. Statement rows start at y 10 and answers at 75, 90,
			// 105, 120 and 135, each 15 px apart, matching the letterP values; rows past the
			// wrapped text are blank strings.
			for (int i = 0; i < 10; i++) {
				g.setColor(0xffffff);
				g.drawString(q1Tlines[i + pageOrigin], 20,
						10 + i * currentFontHeight, Graphics.LEFT
								| Graphics.TOP);
				g.setColor(0xffffff);
				g.drawString(q1Alines[i + pageOrigin], 20, 75 + i
						* currentFontHeight, Graphics.LEFT | Graphics.TOP);
				
				g.drawString(q1Blines[i + pageOrigin], 20, 90 + i
						* currentFontHeight, Graphics.LEFT | Graphics.TOP);
				
				g.drawString(q1Clines[i + pageOrigin], 20, 105 + i
						* currentFontHeight, Graphics.LEFT | Graphics.TOP);
				
				g.drawString(q1Dlines[i + pageOrigin], 20, 120 + i
						* currentFontHeight, Graphics.LEFT | Graphics.TOP);
				
				g.drawString(q1Elines[i + pageOrigin], 20, 135 + i
						* currentFontHeight, Graphics.LEFT | Graphics.TOP);
			}

			// The arrow sits at x 7, left of the answers, on the selected row's y.
			g.drawImage(arrowImg, 7, letterP, Graphics.LEFT
					| Graphics.TOP);

			// Shows a 1-based position, e.g. qNum 4 gives "5 of 25".
			g.drawString((qNum + 1) + " of " + qCount, 0, screenHeight - 10,
					Graphics.LEFT | Graphics.TOP);
		}

	}

	/**
	 * Turns each pair of hex digits into one byte, e.g. "0aff" gives {10, -1}, because values
	 * above 127 wrap when cast to byte. An odd length throws. A leading '-' in a pair is rejected
	 * separately because Integer.parseInt would otherwise accept "-a" as a negative number.
	 */
	private static byte[] hexToBytes(String s) throws Exception {
		if (s.length() % 2 != 0) {
			throw new Exception("Must be an even number of hex digits");
		}

		byte[] bytes = new byte[s.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			String sub = s.substring(i * 2, i * 2 + 2);
			if (sub.charAt(0) == '-') {
				throw new Exception("Invalid hex");
			}

			int val;
			try {
				val = Integer.parseInt(sub, 16);
			} catch (NumberFormatException e) {
				throw new Exception("Invalid hex");
			}

			bytes[i] = (byte) val;
		}

		return bytes;
	}

	protected void keyPressed(int keyCode) {
		// The pound key opens the menu but doesn't return, so the key's game action is still
		// handled below and the repaint still runs.
		if (keyCode == KEY_POUND) {
			midlet.showScreen(menu);
		}

		switch (getGameAction(keyCode)) {
		case Canvas.LEFT:
			// Going back keeps the earlier letter in qAnswer until FIRE overwrites it; the arrow
			// returns to the first answer rather than the saved one.
			if (qNum != 0) {
				qNum--;
				letterP = 75;
			}
			break;
		case Canvas.RIGHT:
			break;
		case Canvas.UP:
			// UP and DOWN move letterP one 15-pixel row, stopping at 75 and 135.
			switch (letterP) {
			case 75:
				break;
			case 90:
				letterP = 75;
				break;
			case 105:
				letterP = 90;
				break;
			case 120:
				letterP = 105;
				break;
			case 135:
				letterP = 120;
				break;

			}
			break;
		case Canvas.DOWN:
			switch (letterP) {
			case 75:
				letterP = 90;
				break;
			case 90:
				letterP = 105;
				break;
			case 105:
				letterP = 120;
				break;
			case 120:
				letterP = 135;
				break;
			case 135:
				break;
			}
			break;
		case Canvas.FIRE:
			try {
				// The Sound is recreated if null and played only when it is stopped or
				// uninitialized, so repeated FIRE presses don't restart it; exceptions are ignored
				// so a sound failure never blocks recording the answer.
				if (arcTone == null)
					arcTone = new Sound(arcTones,
							Sound.FORMAT_TONE);

				if (arcTone.getState() == Sound.SOUND_STOPPED
						|| arcTone.getState() == Sound.SOUND_UNINITIALIZED) {

                	
					arcTone.play(1);   //This will play the sound.

				}
			} catch (Exception e) {
			}

			// For questions 1 to 24: store the letter, move to the next question and put the
			// pointer back on A.
			if (qCount - 1 > qNum) {
				if (letterP == 75) {
					qAnswer[qNum] = "A";
				} else if (letterP == 90) {
					qAnswer[qNum] = "B";
				} else if (letterP == 105) {
					qAnswer[qNum] = "C";
				} else if (letterP == 120) {
					qAnswer[qNum] = "D";
				} else if (letterP == 135) {
					qAnswer[qNum] = "E";
				}
				qNum++;
				letterP = 75;

				// Only the statement is rewrapped here; paint rewraps the answers on the repaint
				// below.
				q1TextArray = TextWrapper.wrap(questions[qNum]);

				loadTexts();

			}

			else if (qCount - 1 == qNum) {
				// On the last question the letter is stored and all 25 are scored. Every slot is
				// filled, since qNum only rises through FIRE, which sets the slot first.
				if (letterP == 75) {
					qAnswer[qNum] = "A";
				} else if (letterP == 90) {
					qAnswer[qNum] = "B";
				} else if (letterP == 105) {
					qAnswer[qNum] = "C";
				} else if (letterP == 120) {
					qAnswer[qNum] = "D";
				} else if (letterP == 135) {
					qAnswer[qNum] = "E";
				}

				// Adds each letter's points for its own row, e.g. A on question 4 (row 3) adds 5,
				// but A on question 1 adds 1; totals range from 25 to 125.
				int totalScore = 0;
				for (int i = 0; i <= qCount - 1; i++) {
					if (qAnswer[i] == "A") {
						totalScore = totalScore + Integer.parseInt(AAnswers[i][1]);
					} 

					if (qAnswer[i] == "B") {
						totalScore = totalScore + Integer.parseInt(BAnswers[i][1]);
					} 
					
					if (qAnswer[i] == "C") {
						totalScore = totalScore + Integer.parseInt(CAnswers[i][1]);
					} 
					
					if (qAnswer[i] == "D") {
						totalScore = totalScore + Integer.parseInt(DAnswers[i][1]);
					} 
					
					if (qAnswer[i] == "E") {
						totalScore = totalScore + Integer.parseInt(EAnswers[i][1]);
					} 					
					
				}

				analyzingScreen = new AnalyzingCanvas(midlet, totalScore, menu);
				midlet.showScreen(analyzingScreen);

				// Runs after the results screen is shown, so returning here starts at question 1,
				// and qNum is 0 again before the repaint below.
				reset();

			} 
			break;
		}

		repaint();
		// Forces the pending paint to finish before keyPressed returns.
		serviceRepaints();

	}

	// end of keyPressed() method
}
