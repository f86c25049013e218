/*
 * Draws the main menu as a centred splash image on white, with a navigator image at cursorY
 * marking the current choice. The constructor builds the quiz and instructions screens once,
 * passing itself so they can return here. keyPressed either moves the cursor or switches to one of
 * those screens through the midlet. The cursor steps 13 pixels between 150 (play), 163 (help) and
 * 176 (exit), wrapping at both ends.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class MenuCanvas extends FullCanvas
{
	private SexAppeal60						midlet = null;
	private InstructionsCanvas				instructionsScreen = null;
	
	// IMAGES
	private Image splashImage = null, navigatorImage=null, extraImage=null,footerImage=null;
	private int frame = 0, screenWidth, screenHeight;
	private QuestionCanvas quizScreen = null;
	// Menu item positions
	private int firstItemY =  65;
	private int secondItemY = 96;
	
	private int cursorY = 150; 
	private int fontHeight =  Font.getFont(Font.FACE_MONOSPACE,
							Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight();
	private int state = 0;
	public MenuCanvas( SexAppeal60					midlet)
	{	
		this.midlet = midlet;
		screenWidth = getWidth();
		screenHeight = getHeight();
		quizScreen = new QuestionCanvas(midlet, this);		
		instructionsScreen = new InstructionsCanvas(midlet, this);
		
		if (splashImage == null)
		{
			try 
			{
				splashImage = Image.createImage("/spl.png");
			} 
			catch (Exception ioe) {	}
		}
		
		if (navigatorImage == null)
		{
			try 
			{
				navigatorImage = Image.createImage("/navigator.png");
			} 
			catch (Exception ioe) {	}
		}
	}
	
	/**
	 * Called when initialising the viewing of this canvas
	 */
	protected void showNotify()
	{
		frame = 0;				
	}
	
	public void paint(Graphics g)
	{	
		//draw the background
		g.setColor(0x00FFFFFF);// white background
		g.fillRect(0,0, getWidth(), getHeight());
		
		g.drawImage(splashImage , (getWidth()-splashImage.getWidth())/2, 	(getHeight()-splashImage.getHeight())/2,	Graphics.TOP | Graphics.LEFT);
		g.drawImage(navigatorImage, 50,cursorY, Graphics.TOP | Graphics.LEFT );

	}

	
	
	protected void keyPressed(int keyCode) 
	{
		// The pound key ends the midlet from the menu whatever the cursor position.
		if(keyCode == KEY_POUND )
		{
			midlet.destroyApp(true);		  	
		  	midlet.notifyDestroyed();
		}
		
		switch(getGameAction(keyCode))
		{				
			case UP:
				// From 150, UP wraps to 176; otherwise it steps back 13, so repeated presses cycle
				// 176, 163, 150, 176.
				if(cursorY== 150)
					cursorY = 176;
				else
					cursorY =cursorY-13;
				break;
				
			case DOWN:	
				if(cursorY== 176)
					cursorY = 150;
				else
					cursorY =cursorY+13;
				
				break;
		
			case Canvas.FIRE:				
				switch(cursorY)
				{
					case 150:		//play
						// The question index is reset so that each play starts from the first
						// question, since the same quiz canvas is reused.
						quizScreen.qNum = 0;
						midlet.showScreen(quizScreen);
						break;
						
					case 163:		//help
						midlet.showScreen(instructionsScreen);
						break;	
						
					case 176:		//exit
						midlet.exitApp();
						break;
				}				
				break;
			
			default:
				break;
		}
	
		repaint();
	}
}
