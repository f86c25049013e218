import java.util.Enumeration;
import java.util.Vector;

public class TextWrapper
{
	
	/**
	 * Splits the text on single spaces and packs the words into lines kept under 30 characters,
	 * counting one trailing space per word. Every returned line ends with a space. At most 124
	 * lines are returned.
	 */
	public static Vector  wrap(String textToWrap)
	{
		int line; // which line we are working on
		
		// maximum line length and index of the last line
		int lineLength = 30;
		int lineMaxNo = 124;
		
		
		Vector words = new Vector();
		Vector wrappedLines = new Vector();
		
		
		byte lineCounter;
		
		// Output buffers - line wrapped max line length and max number of lines
		// Need to initialize to empty string because generated shorter than max - maxNumber of lines
		String mesg[] = new String[lineMaxNo+1];
		for (lineCounter = 0; lineCounter < lineMaxNo+1; lineCounter++)
			mesg[lineCounter] = "";
		
		
		// SPLIT INTO WORDS
		
		 // upper limit is 255
		 // initial index
		 int startIndex=0;		
		
		// At most 255 words are read. If the text has more, the rest is dropped.
		for(short i=0;i<255;i++)
		{	
			// Get the next word
			short nextPos = (short)textToWrap.indexOf(" ");
			if (nextPos < 0) 
			{	
				words.addElement(textToWrap.substring(0,textToWrap.length()));
				break; // exit the loop - no more spaces to track
			}
			words.addElement(textToWrap.substring(0, nextPos));
			
			//Strip out the word that has been added into the vector		
			textToWrap= textToWrap.substring(nextPos +1,textToWrap.length());
	
		}
		// Build the lines
		
		Enumeration e = words.elements();
		line=0;
		while (e.hasMoreElements()) 
		{
						
			// Get the next wrd
			String word = (String) e.nextElement();		
			
			// Check if new line needed
			if (word.length() + mesg[line].length() < lineLength) 
			{
				// Check for no more lines than allotted
				if (line < lineMaxNo) 
				{
					// stick words on a line until the allotted length is reached
					mesg[line] += word + " ";
				}
			}
			else 
			{
				// when the line ends
				// Check for no more lines than allotted
				if (line < lineMaxNo) 
				{
					// put the new line into line table to add elsewhere
					wrappedLines.addElement(mesg[line]);// adding entire line into a new vector
						
					// increase the line index by 1
					line ++; 
					
					// move the word to the next line
					mesg[line] += word + " ";
				}
			}
		} 
		// transfer last words from the last line, before exiting the loop
		// Check for no more lines than allotted		
		if (line < lineMaxNo) 
		{
			wrappedLines.addElement(mesg[line]); 
		}
		return wrappedLines;		
	}	
}
