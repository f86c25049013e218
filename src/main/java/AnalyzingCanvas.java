/*
 * Shows a splash screen with a centred logo, an "Analyzing..." label and a growing progress bar,
 * then switches the owner to a result screen. The constructor builds that result screen up front
 * and starts a five-second one-shot timer that shows it. Pressing any key cancels the timer and
 * shows the result at once. A separate animation thread runs only while the canvas is shown:
 * showNotify starts it and hideNotify stops it.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AnalyzingCanvas extends FullCanvas implements Runnable {

	SexAppeal60 owner = null;
	private MenuCanvas menu = null;
	private Timer timer = null;
	private Image logo = null;

	private int progress;
	private boolean running;

	private int canvasHeight = getHeight(), canvasWidth = getWidth();
	
	public int score = 0;
	

	ResultCanvas resultCanvas = null;
	
	public AnalyzingCanvas(SexAppeal60 owner, int score, MenuCanvas menu) {
		this.owner = owner;
		this.score = score;
		this.menu = menu;
		
		// Built here so that the timer task and keyPressed show the same instance; its constructor
		// also starts the result sound.
		resultCanvas = new ResultCanvas(owner, this.score, this.menu);
	
		scheduleTransition();
	}

	protected void showNotify() {

		// The logo loads only on the first showing; if loading fails, the method returns without
		// starting the animation thread.
		if (logo == null)
			try {
				logo = Image.createImage("/PERSONALITYGENIE.png");

			} catch (Exception e) {
				return;
			}

		// Each showing starts a new thread, and hideNotify clearing this flag ends that thread's
		// loop within one 120 ms tick.
		running = true;
		new Thread(this).start();
	}

	protected void hideNotify() {
		running = false;
	}

	public void paint(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());

		// Draw logo in background
		g.drawImage(logo, (getWidth() - logo.getWidth()) / 2, (getHeight() - logo.getHeight()) / 2, Graphics.LEFT | Graphics.TOP);

		g.setStrokeStyle(Graphics.SOLID);
		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		g.setColor(0x33cc33);
		g.drawString("Analyzing...", 0, getHeight() - 20, Graphics.LEFT | Graphics.TOP);
		
		// Progress bar
		g.drawRect(0, getHeight()-8, getWidth(), 3);
		// Progress grows by 10 pixels per tick with no cap, so after five seconds (about 41 ticks,
		// 410 px) the bar fills the width and the excess is clipped.
		g.fillRect(0, getHeight()-8, progress, 3);
	}

	/**
	 * Cancelling the timer first keeps its task from showing the result screen a second time
	 * later.
	 */
	protected void keyPressed(int keyCode) {
		if (timer != null)
			timer.cancel();
		timer = null;
		owner.showScreen(resultCanvas);
	}

	public void run() {
		// Animate
		try {
			while (running) {
				progress += 10;
				synchronized (this) {
					// wait needs the monitor, hence the synchronized block; nothing notifies, so
					// this acts as a 120 ms pause.
					wait(120);
					repaint();
				}
			}
		} catch (InterruptedException ie) {
			;
		}
	}
	
	// Shows the result screen after five seconds, then ends the timer's thread
	private void scheduleTransition(){  
		TimerTask task = new TimerTask() {
			public void run() {
				owner.showScreen(resultCanvas);
				if (timer != null)
					timer.cancel();

			}
		};
		
		timer = new Timer();
		// One-shot delay of 5000 ms.
		timer.schedule(task, 5000);
		
	}
}
