/*
 * Shows a centered logo with a "loading..." label and a growing progress bar on black, then hands
 * over to a menu canvas built in the constructor. Either a 5-second Timer task or any key press
 * shows that menu; a key press also cancels the timer. While the canvas is visible, a thread
 * started in showNotify widens the bar by 10 px about every 120 ms until hideNotify clears
 * running.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class SplashCanvas extends FullCanvas implements Runnable {

	SexAppeal60 midlet = null;
	MenuCanvas menu = null;
	private SplashCanvas sp;
	private Timer timer = null;
	private Image logo = null;
	private int progress;
	private boolean running;
	private int height = getHeight();
	private int width = getWidth();

	public SplashCanvas(SexAppeal60 midlet) {
		this.midlet = midlet;
		menu = new MenuCanvas(midlet);
		startTimer();
	}

	protected void showNotify() {

		if (logo == null) {
			try {
				logo = Image.createImage("/PERSONALITYGENIE.png");
			} catch (Exception e) {
			}
		}

		running = true;
		new Thread(this).start();
	}

	protected void hideNotify() {
		running = false;
	}

	public void paint(Graphics g) {
		g.setColor(0x0);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.drawImage(logo, (getWidth() - logo.getWidth()) / 2, (getHeight() - logo
				.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
		g.setStrokeStyle(Graphics.SOLID);

		g.setFont(Font
				.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		g.setColor(0x33CC33);
		g.drawString(" loading..." , 0,
				getHeight() - 20, Graphics.LEFT | Graphics.TOP);
		g.drawRect(0, getHeight()-8, getWidth(), 3);
		// progress is not capped; a bar wider than the screen is clipped.
		g.fillRect(0, getHeight()-8, progress, 3);

	}

	protected void keyPressed(int keyCode) {
		if (timer != null)
			timer.cancel();
		timer = null;
		midlet.showScreen(menu);
	}

	public void run() {

		try {
			while (running) {
				progress += 10;
				synchronized (this) {
					// wait needs this object's monitor, held by the synchronized block; here it
					// serves as a 120 ms pause.
					wait(120);
					repaint();
				}
			}

		} catch (InterruptedException e) {

		}

	}

	private void startTimer() {
		TimerTask task = new TimerTask() {
			public void run() {
				System.gc();
				midlet.showScreen(menu);
				// Cancelling the timer ends its thread after this single task.
				if (timer != null)
					timer.cancel();
			}
		};
		timer = new Timer();
		// showing splash screen for 5000ms.
		timer.schedule(task, 5000);
	}

}
