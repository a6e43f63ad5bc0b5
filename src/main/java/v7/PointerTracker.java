package v7;

import android.view.MotionEvent;

import com.garberia.android.Vector2D;

/**
 * Keeps the current and previous position of up to max pointers from the touch events it is fed.
 * When a pointer goes down or up, previous is set to current, so no jump shows as a delta.
 */
public class PointerTracker {

    private final Vector2D[] points;
    private final Vector2D[] previousPoints;

    public PointerTracker(int max) {
        points = new Vector2D[max];
        previousPoints = new Vector2D[max];
    }

    public void update(MotionEvent event) {
        int action = event.getActionMasked();
        int leaving = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int n = 0;
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            for (int i = 0; i < event.getPointerCount() && n < points.length; i++) {
                if (i == leaving) {
                    continue;
                }
                Vector2D point = new Vector2D(event.getX(i), event.getY(i));
                previousPoints[n] = action == MotionEvent.ACTION_MOVE && points[n] != null ? points[n] : point;
                points[n++] = point;
            }
        }
        for (; n < points.length; n++) {
            points[n] = previousPoints[n] = null;
        }
    }

    public int getPointerCount() {
        int count = 0;
        while (count < points.length && points[count] != null) {
            count++;
        }
        return count;
    }

    public Vector2D getPosition(int i) {
        return points[i];
    }

    public Vector2D getPreviousPosition(int i) {
        return previousPoints[i];
    }

    public Vector2D getDelta(int i) {
        return Vector2D.subtract(points[i], previousPoints[i]);
    }

    /** From pointer i to pointer j. */
    public Vector2D getVector(int i, int j) {
        return Vector2D.subtract(points[j], points[i]);
    }

    public Vector2D getPreviousVector(int i, int j) {
        return Vector2D.subtract(previousPoints[j], previousPoints[i]);
    }
}
