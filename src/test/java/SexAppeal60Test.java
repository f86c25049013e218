/*
 * Drives the SexAppeal60 MIDlet through a MicroEmulator with no display, calling keyPressed on
 * whichever canvas is current to walk the splash, menu, instructions, quiz, analyzing and result
 * screens. The showing helper is the point where each step syncs: it waits for pending display
 * work, asserts the screen's type and paints it, so every later key goes to the screen that was
 * actually reached. All tests share the key codes that start reads from the splash.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs SexAppeal60 in MicroEmulator with no display and presses keys on the screen that shows.
 */
public class SexAppeal60Test {

	private SexAppeal60 midlet;
	private int up, down, left, fire;

	@Before
	public void start() throws Exception {
		Headless.main(new String[] { "--appclassloader", "system", "--rms", "memory", "SexAppeal60" });
		midlet = (SexAppeal60) MIDletBridge.getCurrentMIDlet();
		Canvas splash = showing(SplashCanvas.class);
		// Key codes come from a canvas because game actions map to device-specific codes; pressing
		// these makes each canvas see UP, DOWN, LEFT and FIRE.
		up = splash.getKeyCode(Canvas.UP);
		down = splash.getKeyCode(Canvas.DOWN);
		left = splash.getKeyCode(Canvas.LEFT);
		fire = splash.getKeyCode(Canvas.FIRE);
	}

	/**
	 * Lets the screen changes already asked for take place, checks the screen that shows and paints
	 * it, which a missing image stops.
	 */
	private <T extends Canvas> T showing(Class<T> type) throws Exception {
		CountDownLatch idle = new CountDownLatch(1);
		Display.getDisplay(midlet).callSerially(idle::countDown);
		// A stalled event thread fails the test after five seconds instead of hanging it.
		assertTrue(idle.await(5, TimeUnit.SECONDS));
		Displayable current = Display.getDisplay(midlet).getCurrent();
		assertTrue(type.getName() + " expected, not " + current, type.isInstance(current));
		T screen = type.cast(current);
		painted(screen);
		return screen;
	}

	/** The screen as its paint draws it. */
	private static Image painted(Canvas screen) throws Exception {
		Image page = Image.createImage(screen.getWidth(), screen.getHeight());
		// getMethod finds only public methods, so each screen painted here must declare paint
		// public, since Canvas declares it protected.
		screen.getClass().getMethod("paint", Graphics.class).invoke(screen, page.getGraphics());
		return page;
	}

	private MenuCanvas menu() throws Exception {
		showing(SplashCanvas.class).keyPressed(fire);
		return showing(MenuCanvas.class);
	}

	/** Answers all 25 questions, pressing the keys before FIRE on each. */
	private AnalyzingCanvas answerAll(QuestionCanvas quiz, int... keys) throws Exception {
		// After the 25th FIRE the quiz is expected to have handed over to the analyzing screen.
		for (int question = 0; question < 25; question++) {
			for (int key : keys)
				quiz.keyPressed(key);
			quiz.keyPressed(fire);
		}
		return showing(AnalyzingCanvas.class);
	}

	private ResultCanvas result() throws Exception {
		menu().keyPressed(fire);
		// With no keys every question keeps its first answer, which scores 41, the same as the
		// explicit run in the quiz test.
		answerAll(showing(QuestionCanvas.class)).keyPressed(fire);
		return showing(ResultCanvas.class);
	}

	/** Whether the result page shows its exit hint, white text near the bottom of the red screen. */
	private static boolean showsExitHint(ResultCanvas result) throws Exception {
		int width = result.getWidth();
		Image page = painted(result);
		int[] band = new int[width * 12];
		// The band is 12 rows starting 15 above the bottom, so for a height of 320 it covers rows
		// 305 to 316, stored row after row.
		page.getRGB(band, 0, width, 0, result.getHeight() - 15, width, 12);
		for (int pixel : band)
			if ((pixel & 0xffffff) == 0xffffff)
				return true;
		return false;
	}

	private static Object field(Object screen, String name) throws Exception {
		Field field = screen.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(screen);
	}

	@Test
	public void startShowsTheSplashThenTheMenuOnAKey() throws Exception {
		SplashCanvas splash = showing(SplashCanvas.class);
		splash.keyPressed(fire);
		// showing then demands the menu, so the extra key must not carry the game past it.
		splash.keyPressed(fire); // a second key before the switch
		showing(MenuCanvas.class);
	}

	@Test
	public void menuCursorWrapsAndFireOpensHelpAndPlay() throws Exception {
		MenuCanvas menu = menu();
		menu.keyPressed(up); // play wraps to exit
		menu.keyPressed(up); // exit to help
		menu.keyPressed(fire);
		InstructionsCanvas help = showing(InstructionsCanvas.class);
		help.keyPressed(fire);
		help.keyPressed(fire);
		menu = showing(MenuCanvas.class);
		menu.keyPressed(down); // help to exit
		menu.keyPressed(down); // exit wraps to play
		menu.keyPressed(fire);
		// qNum 0 shows that play opens a fresh quiz.
		assertEquals(0, showing(QuestionCanvas.class).qNum);
	}

	@Test
	public void instructionsShowTwoPagesAndStartAgainOnTheFirst() throws Exception {
		MenuCanvas menu = menu();
		menu.keyPressed(down);
		// A second visit checks that the pages start over: if the page index carried over, one
		// FIRE would leave and the second showing would fail.
		for (int visit = 0; visit < 2; visit++) {
			menu.keyPressed(fire);
			showing(InstructionsCanvas.class).keyPressed(fire);
			showing(InstructionsCanvas.class).keyPressed(fire);
			menu = showing(MenuCanvas.class);
		}
	}

	@Test
	public void quizRecordsAnswersGoesBackReturnsToMenuAndScores() throws Exception {
		menu().keyPressed(fire);
		QuestionCanvas quiz = showing(QuestionCanvas.class);
		quiz.keyPressed(fire);
		quiz.keyPressed(fire);
		assertEquals(2, quiz.qNum);
		quiz.keyPressed(left);
		assertEquals(1, quiz.qNum);
		// After POUND returns to the menu, play starts again at question 0.
		quiz.keyPressed(Canvas.KEY_POUND);
		showing(MenuCanvas.class).keyPressed(fire);
		// 41 is 21 questions scoring the first answer 1 plus four scoring it 5: 21 + 20.
		assertEquals(0, showing(QuestionCanvas.class).qNum);
		// UP stops on the first answer, "[1]"; 4, 10, 15 and 21 score it 5.
		assertEquals(41, answerAll(quiz, down, up, up).score);
	}

	@Test
	public void analyzingShowsTheResultForItsScoreOnAKey() throws Exception {
		menu().keyPressed(fire);
		// DOWN stops on the fifth answer, "[5]"; 4, 10, 15 and 21 score it 1.
		AnalyzingCanvas analyzing = answerAll(showing(QuestionCanvas.class), down, down, down, down, down);
		// Reversed for the fifth answer: 21 × 5 + 4 × 1 = 109.
		assertEquals(109, analyzing.score);
		analyzing.keyPressed(fire);
		analyzing.keyPressed(fire); // a second key before the switch
		assertEquals(109, showing(ResultCanvas.class).score);
	}

	@Test
	public void resultPagesThroughTheTextToTheExitHintAndBack() throws Exception {
		ResultCanvas result = result(); // 41: its text takes 13 lines
		result.keyPressed(down);
		result.keyPressed(down);
		// Two DOWNs leave the hint hidden; a third reaches the end and shows it, and UP returns
		// the position to 12.
		assertEquals(12, field(result, "scrollPos"));
		assertFalse(showsExitHint(result));
		result.keyPressed(down);
		assertTrue(showsExitHint(result));
		result.keyPressed(up);
		assertEquals(12, field(result, "scrollPos"));
		result.keyPressed(fire);
		showing(MenuCanvas.class);
	}

	@Test
	public void resultLevelFollowsTheScoreBands() throws Exception {
		MenuCanvas menu = menu();
		// Each band is tested at both edges; 25 and 125 are the lowest and highest sums of 25
		// answers scoring 1 to 5, and 41 falls in the 36 to 59 band, level 4.
		int[][] levelOfScore = { { 25, 5 }, { 35, 5 }, { 36, 4 }, { 59, 4 }, { 60, 3 }, { 74, 3 },
				{ 75, 2 }, { 95, 2 }, { 96, 1 }, { 115, 1 }, { 116, 0 }, { 125, 0 } };
		// Each ResultCanvas is built directly from its score, skipping the quiz.
		for (int[] pair : levelOfScore)
			assertEquals("score " + pair[0], pair[1], field(new ResultCanvas(midlet, pair[0], menu), "level"));
	}

	@Test
	public void poundInTheMenuAndFireOnExitEndTheMidlet() throws Exception {
		menu().keyPressed(Canvas.KEY_POUND);
		// A null context is taken to mean the MIDlet has ended.
		assertNull(MIDletBridge.getMIDletContext(midlet));
		// The first MIDlet has ended, so a fresh one is launched to test the exit entry.
		start();
		MenuCanvas menu = menu();
		menu.keyPressed(up); // play wraps to exit
		menu.keyPressed(fire);
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}
}
