/*
 * Runs the activity through create, start and resume, then idles the main looper so that the
 * posted load and the two-second spin-in both finish. It then pauses and destroys the activity,
 * printing the SceneView stub's state after each step. Only the final "destroyed" state is
 * asserted; the other lines are printed for reading.
 */
package jp.obnotia.vamp.example;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.SceneView;
import com.google.ar.sceneform.math.Quaternion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts ExampleActivity under Robolectric and prints what it sees at each step.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

	@Test
	public void run() {
		ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
		SceneView view = (SceneView) controller.get().layout.getSurfaceView();
		System.out.println("started: view " + view.getState() + ", children in scene " + view.getScene().getChildren().size());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		// Throws if the posted load has not added the node by this point.
		Node node = view.getScene().getChildren().get(0);
		Quaternion q = node.getWorldRotation();
		System.out.println("loaded: view shown " + (view.getVisibility() == View.VISIBLE) + ", node holds model " + (node.getRenderable() != null)
				+ ", scale " + node.getWorldScale().x + ", rotation after spin-in (" + q.x + ", " + q.y + ", " + q.z + ", " + q.w + ")");

		controller.pause();
		System.out.println("paused: view " + view.getState());
		// Stop makes no layout call; destroy reaches the SceneView through layout.destroy.
		controller.stop().destroy();
		System.out.println("destroyed: view " + view.getState());
		assertEquals("destroyed", view.getState());
	}
}
