package se.tordaro.keepswiping.states;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Stack;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;

import se.tordaro.keepswiping.AndroidLauncher;
import se.tordaro.keepswiping.sprites.Block;

/**
 * Starts the app as Android does and plays the parts Robolectric leaves out: the GL thread, which
 * creates the game and draws it a frame at a time (1/60 s each), and the player's finger.
 */
public class Device {

    public static final float FRAME = 1 / 60f;

    /** The game time played so far: about FRAME a frame, a little more on a busy machine. */
    public float time;

    public final AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    private final AndroidGraphics graphics = (AndroidGraphics) launcher.getGraphics();
    private final View gameView = graphics.getView();
    /**
     * Every GL10 call does nothing and gives null, except glGetString, which names the version.
     */
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

    public Device() {
        graphics.onSurfaceCreated(gl, null);
        // The touch helpers assume this 480 by 800 surface; 240, 400 is its middle.
        graphics.onSurfaceChanged(gl, 480, 800);
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            set(graphics, "lastFrameTime", System.nanoTime() - (long) (FRAME * 1e9));
            graphics.onDrawFrame(gl);
            // The real delta is added, so time runs a little ahead of count times FRAME.
            time += graphics.getDeltaTime();
        }
    }

    /** Runs frames until the condition holds, at most the given count; tells whether it held. */
    public boolean framesUntil(BooleanSupplier condition, int most) {
        // The condition is checked before each frame, so one already true runs no frame.
        for (int i = 0; i < most && !condition.getAsBoolean(); i++) frames(1);
        return condition.getAsBoolean();
    }

    public State state() {
        GameStateManager gsm = (GameStateManager) get(launcher.getApplicationListener(), "gsm");
        // The top of the manager's stack is the state being updated and drawn.
        return ((Stack<State>) get(gsm, "states")).peek();
    }

    /** The game's current row, where scrolling stops and swipes are checked. */
    public static ArrayList<Block> currentRow(GameState game) {
        ArrayList<ArrayList<Block>> map = (ArrayList<ArrayList<Block>>) get(game, "map");
        // With eight rows in map, the current row is index 3.
        return map.get(map.size() / 2 - 1);
    }

    public void tap() {
        touch(MotionEvent.ACTION_DOWN, 240, 400);
        frames(1);
        touch(MotionEvent.ACTION_UP, 240, 400);
        frames(1);
    }

    /** A fling from the middle of the view, moving by dx, dy over three frames. */
    public void fling(float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, 240, 400);
        frames(1);
        for (int step = 1; step <= 3; step++) {
            // With dx = -200 the moves land at x 173.3, 106.7 and 40.
            touch(MotionEvent.ACTION_MOVE, 240 + dx * step / 3, 400 + dy * step / 3);
            frames(1);
        }
        touch(MotionEvent.ACTION_UP, 240 + dx, 400 + dy);
        frames(1);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    public static Object get(Object object, String name) {
        try {
            return field(object, name).get(object);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become assertion errors, so a renamed field fails the test.
            throw new AssertionError(e);
        }
    }

    private static void set(Object object, String name, Object value) {
        try {
            field(object, name).set(object, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Object object, String name) throws NoSuchFieldException {
        // getDeclaredField sees only one class, so fields declared in a superclass need this walk.
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
