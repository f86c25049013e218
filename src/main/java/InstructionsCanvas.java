/*
 * Shows a two-page full-screen text panel opened from the menu: page one holds the instructions
 * and page two the help. Both texts are wrapped once in the constructor into vectors of lines by
 * TextWrapper. paint draws whichever vector matches the state field, centred line by line on a red
 * background, with an arrow image near the bottom. Any of UP, DOWN or FIRE moves from the first
 * page to the second; from the second page it resets to the first and hands the display back to
 * the menu screen through the midlet.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class InstructionsCanvas extends FullCanvas
{
	private SexAppeal60						midlet = null;
	private MenuCanvas					    menuScreen = null;
	// IMAGES
	private Image arrowImage = null;
	/**
	 * Filled once in the constructor and only read afterwards by paint; each element is one
	 * wrapped line held as a String.
	 */
	private Vector instructionLines , helpLines;//array of strings to store each wrapped line
	/**
	 * Captured when the object is built, so paint centres text against the size reported at that
	 * point rather than on each redraw.
	 */
	private int screenWidth = getWidth();
	private int screenHeight = getHeight();
	/**
	 * 1 selects the instructions page and 2 the help page; no other value is ever assigned.
	 */
	private int state = 1;
	private String instructionsText =
"Answer each question by selecting a number. Select 5 if you agree with all your mind, body, heart, body, soul, body, and did we mention this… BODY? Select 1 if you totally disagree. Select a number in between if you feel so-so.";

	private String	helpText =
"Click on the joystick or press 5 to select your answer and move on to the next question, and # key from the main menu to exit. Results will be shown after you have answered the last question. Have fun!";
	
	public InstructionsCanvas(SexAppeal60	midlet, MenuCanvas menuScreen)
	{
		
		this.midlet = midlet;
		this.menuScreen = menuScreen;	
		
		  state = 1;//by default instructions
		
		// Wrapping here rather than in paint means each text is split only once for the life of
		// the canvas.
		instructionLines = TextWrapper.wrap(instructionsText);//gets vector of strings
		helpLines = TextWrapper.wrap(helpText); //vector

		// LOAD IMAGES

		if (arrowImage == null)
		{
			try 
			{
				arrowImage = Image.createImage("/ARROW2.png");
			} 
			catch (Exception ioe) 
			{
			}
		}
	}
	
	public void paint(Graphics g)
	{
		int fontLineHeight = 0, width = 0, lineCounter=0;
		String line = "";
	
		//draw the background
		g.setColor(0x00FF0000);
		g.fillRect(0,0, getWidth(), getHeight());

		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN, Font.SIZE_SMALL));
		fontLineHeight = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_SMALL).getHeight();

		g.setColor(0x00FFFFFF);
		if(state==1)
		{	
			
			if(instructionLines!=null)
			{
				for (Enumeration enumInst = instructionLines.elements() ; enumInst.hasMoreElements() ;)
				{
					line = (String) enumInst.nextElement(); // get next instance, which is INSTANCE OF STING CLASS
					// The line is centred using its width in the bold system font; for example, a
					// 100-pixel line on a 176-pixel-wide screen starts at (176 - 100)/2 + 12 = 50.
					width = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_SMALL).stringWidth(line);
											
					// Only lines with index 0 to 24 are drawn, each one fontLineHeight below the
					// previous, starting 15 pixels from the top.
					if(lineCounter<=24)
						g.drawString(line, (screenWidth - width)/2+12, 15+fontLineHeight*(lineCounter) , Graphics.LEFT | Graphics.TOP);	
					
					lineCounter++; // increment counter			
				}				
			}
		}
		else if(state==2)
		 {
			//write help
			if(helpLines!=null)
			{
				for (Enumeration enumInst = helpLines.elements() ; enumInst.hasMoreElements() ;)
				{
					line = (String) enumInst.nextElement(); // get next instance, which is INSTANCE OF STING CLASS
					width = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_SMALL).stringWidth(line);
											
					if(lineCounter<=24)
						g.drawString(line, (screenWidth - width)/2+9, 15+fontLineHeight*(lineCounter) , Graphics.LEFT | Graphics.TOP);	
					
					lineCounter++; // increment counter			
				}		
			}
			
		}		
	
		//draw the arrow
		g.drawImage(arrowImage, (getWidth()-arrowImage.getWidth())/2, 	getHeight()-45,	Graphics.TOP | Graphics.LEFT);
		
	}
	
	/**
	 * UP, DOWN and FIRE all act the same way; any other key only causes a repaint.
	 */
	protected void keyPressed(int keyCode) 
	{
		switch(getGameAction(keyCode))
		{				
			case Canvas.UP:	
			
				if(state==1)
					state=2;				
				else if(state==2) //scrolling up help
				{
					// Resetting to 1 before leaving matters because the menu reuses this same
					// instance, so the next visit opens on the instructions page again.
					state=1;
					midlet.showScreen(menuScreen);
				}		
				break;
			case Canvas.DOWN:	
			 		
				if(state==1)
					state=2;				
				else if(state==2) //scrolling up help
				{
					state=1;
					midlet.showScreen(menuScreen);
				}		
				break;
			case Canvas.FIRE:
				if(state==1)
				{
					state=2;
		  			
				}		
				else if(state==2) //scrolling up help
				{					
					state=1;	
					midlet.showScreen(menuScreen);
				}				
				break;
			default:
				break;
		
		}//end switch

		repaint();
	}
}
