/*
 * Checks TextWrapper.wrap by joining its lines back: the join must equal the input plus one
 * trailing space, and each line must end in a space.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class TextWrapperTest {

	@Test
	public void wrapKeepsEveryWordInOrderOnLinesOfAtMostThirtyCharacters() {
		StringBuilder text = new StringBuilder();
		// Every seventh word is fifteen letters long, so lines mix long and short words.
		for (int word = 0; word < 60; word++)
			text.append(word % 7 == 0 ? "extraordinarily" : "w" + word).append(word < 59 ? " " : "");
		Vector lines = TextWrapper.wrap(text.toString());
		StringBuilder joined = new StringBuilder();
		for (Object line : lines) {
			assertTrue(line + " is too long", ((String) line).length() <= 30);
			assertTrue(((String) line).endsWith(" "));
			joined.append(line);
		}
		assertEquals(text + " ", joined.toString());
	}

	@Test
	public void wrapKeepsTheEndOfTextWithATrailingOrDoubleSpace() {
		for (String text : new String[] { "ends ", "two  spaces" }) {
			StringBuilder joined = new StringBuilder();
			for (Object line : TextWrapper.wrap(text))
				joined.append(line);
			assertEquals(text + " ", joined.toString());
		}
	}
}
