/*
 * The start: runs the game's launcher activity (com.velnotro.res.MainActivity) in the Robolectric
 * host with the stand-ins (member server, with the game's own app registered; engine shadow),
 * takes it through create, start, resume, pause and stop, and prints what the screen holds and
 * what the engine stand-in received.
 * Run: mvn -q test -Dtest=GameHost -Dsurefire.failIfNoSpecifiedTests=false
 * Its name matches none of surefire's default test patterns, so a plain mvn test leaves it out.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.velnotro.res.MainActivity;
import com.velnotro.res.R;
import com.velnotro.res.RString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(HostRunner.class)
public class GameHost {
	@Test
	public void run() {
		System.out.println("member server: " + MemberServer.start());
		Application app = RuntimeEnvironment.getApplication();
		MemberServer.addApp(app.getString(RString.app_id), app.getString(R.string.app_secret));
		ShadowDirectorJNI.clear();
		ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = game.get();
		View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		System.out.println("screen: " + content.getClass().getName() + " " + content.getWidth() + "x"
				+ content.getHeight() + ", title \"" + activity.getTitle() + "\"");
		game.pause().stop();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("engine received:");
		for (String call : ShadowDirectorJNI.calls)
			System.out.println("  " + call);
	}
}
