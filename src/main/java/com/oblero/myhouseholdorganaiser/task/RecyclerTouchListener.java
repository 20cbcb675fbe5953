/*
 * Feeds every touch the RecyclerView passes on, intercepted or not, through one state machine in
 * handleTouch. A down records the start point and the row. A move becomes either a swipe that
 * drags the row's foreground or a scroll that is left to the list. An up settles the swipe or
 * counts as a tap. Swipes need setSwipeable first, because a null swipe listener blocks them.
 */
package com.oblero.myhouseholdorganaiser.task;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Row taps and swipes for a RecyclerView. A left swipe slides a row's foreground view aside by
 * the width of its background view, showing the option views there; a right swipe, or a tap
 * anywhere but on an option, closes it again. Only one row is open at a time.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener, OnActivityTouchListener {
    private RecyclerView rView;
    /**
     * Pixels a finger may travel before a move counts as a drag or a scroll; the value is scaled
     * to the display.
     */
    private final int touchSlop;
    private OnRowClickListener rowClickListener;
    private OnSwipeOptionsClickListener swipeListener;
    /**
     * Ids of views in a row that act as swipe options; each call appends, so repeated ids stay
     * duplicated.
     */
    private final List<Integer> optionViews = new ArrayList<>();
    /**
     * Stays 0 until setSwipeable is called; rows lacking this view never start a swipe.
     */
    private int fgViewID;
    private int bgViewID;

    // current gesture
    private float downX, downY;
    /**
     * The row under the finger at the down, or null when the down landed on empty space, which
     * rules out a swipe.
     */
    private View touchedRow;
    /**
     * The foreground offset at swipe start, so dragging an already open row continues from its
     * open position.
     */
    private float startTranslation;
    private boolean swiping;
    /**
     * Set once the gesture became a scroll; it then stays a scroll until the next down.
     */
    private boolean moved;
    // the row whose foreground is slid aside, or null
    private View openRow;

    public RecyclerTouchListener(Activity a, RecyclerView recyclerView) {
        this.rView = recyclerView;
        touchSlop = ViewConfiguration.get(a).getScaledTouchSlop();
    }

    public RecyclerTouchListener setClickable(OnRowClickListener listener) {
        this.rowClickListener = listener;
        return this;
    }

    public RecyclerTouchListener setSwipeOptionViews(Integer... viewIds) {
        optionViews.addAll(Arrays.asList(viewIds));
        return this;
    }

    public RecyclerTouchListener setSwipeable(Activity a, RecyclerView recyclerView, int foregroundID,
                                              int backgroundID, OnSwipeOptionsClickListener listener) {
        this.rView = recyclerView;
        this.fgViewID = foregroundID;
        this.bgViewID = backgroundID;
        this.swipeListener = listener;
        return this;
    }

    /**
     * A true return makes RecyclerView send the rest of the gesture to onTouchEvent and cancel it
     * for the row's children.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        return handleTouch(e);
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        handleTouch(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Coordinates are the RecyclerView's own. Returns true once the gesture is ours (a swipe, or a
     * tap on a list with an open row), so that the rows underneath don't get it.
     */
    private boolean handleTouch(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                swiping = false;
                moved = false;
                touchedRow = rView.findChildViewUnder(x, y);
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dx = x - downX;
                float dy = y - downY;
                if (!swiping) {
                    if (moved) return false;
                    // With a slop of 8: dx -20 and dy 5 start a swipe; dx -5 and dy 12 mark a
                    // scroll; dx -5 and dy 3 wait for more movement.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)
                            && swipeListener != null && touchedRow != null
                            && touchedRow.findViewById(fgViewID) != null) {
                        // a horizontal drag on a row starts a swipe
                        swiping = true;
                        // Keeps one row open: starting a swipe on another row first closes the
                        // previous one.
                        if (openRow != null && openRow != touchedRow) closeOpenRow();
                        // With a 200-pixel background and a start of 0, dx -250 clamps to -200 and
                        // dx 30 clamps to 0.
                        startTranslation = touchedRow.findViewById(fgViewID).getTranslationX();
                        ViewParent parent = rView.getParent();
                        // Stops an enclosing scrolling parent from taking the drag mid-swipe.
                        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                    } else if (Math.abs(dy) > touchSlop || Math.abs(dx) > touchSlop) {
                        // scrolling: the list moves, the open row closes
                        moved = true;
                        if (openRow != null) closeOpenRow();
                        return false;
                    } else {
                        return false;
                    }
                }
                // the foreground follows the finger between closed and fully open
                touchedRow.findViewById(fgViewID).setTranslationX(
                        Math.max(-bgWidth(touchedRow), Math.min(0, startTranslation + dx)));
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    swiping = false;
                    // Direction alone decides. Any net leftward move opens the row fully, however
                    // short; otherwise the row closes or snaps back to 0.
                    if (x < downX) openRow(touchedRow);
                    else if (openRow == touchedRow) closeOpenRow();
                    else touchedRow.findViewById(fgViewID).setTranslationX(0);
                    return true;
                }
                if (moved) return false;
                return onTap(x, y);
            // A cancel gives no direction to go by, so position decides: with a 200-pixel
            // background, -120 opens the row and -80 closes it.
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // settle on whichever side is nearer
                    if (touchedRow.findViewById(fgViewID).getTranslationX() < -bgWidth(touchedRow) / 2f) {
                        openRow(touchedRow);
                    } else {
                        if (openRow == touchedRow) openRow = null;
                        touchedRow.findViewById(fgViewID).setTranslationX(0);
                    }
                }
                return false;
        }
        return false;
    }

    /**
     * With a row open, any tap closes it and is consumed, and it fires the option callback only on
     * a visible option of that row. Otherwise the click listener gets the row's position.
     */
    private boolean onTap(float x, float y) {
        if (openRow != null) {
            View row = openRow;
            int position = rView.getChildAdapterPosition(row);
            int[] rvLoc = new int[2];
            rView.getLocationOnScreen(rvLoc);
            // Options are tested in screen coordinates, so the list-local point is shifted by the
            // list's screen origin: (50, 40) in a list at (0, 300) gives (50, 340).
            int screenX = (int) x + rvLoc[0];
            int screenY = (int) y + rvLoc[1];
            closeOpenRow();
            if (rView.findChildViewUnder(x, y) == row && position != RecyclerView.NO_POSITION) {
                // The first hit in setSwipeOptionViews order wins; ids that are missing or hidden
                // in this row are skipped.
                for (int id : optionViews) {
                    View option = row.findViewById(id);
                    if (option != null && option.getVisibility() == View.VISIBLE
                            && screenRect(option).contains(screenX, screenY)) {
                        // The listener is non-null here: a row opens only after a swipe, and
                        // swipes require this listener.
                        swipeListener.onSwipeOptionClicked(id, position);
                        break;
                    }
                }
            }
            return true;
        }
        View row = rView.findChildViewUnder(x, y);
        if (row != null && rowClickListener != null) {
            int position = rView.getChildAdapterPosition(row);
            if (position != RecyclerView.NO_POSITION) rowClickListener.onRowClicked(position);
        }
        // Returning false lets the row's own children still receive this tap.
        return false;
    }

    private void openRow(View row) {
        row.findViewById(fgViewID).setTranslationX(-bgWidth(row));
        openRow = row;
    }

    private void closeOpenRow() {
        openRow.findViewById(fgViewID).setTranslationX(0);
        openRow = null;
    }

    private int bgWidth(View row) {
        // Rows must contain the background view, or this throws.
        return row.findViewById(bgViewID).getWidth();
    }

    private static Rect screenRect(View v) {
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        return new Rect(loc[0], loc[1], loc[0] + v.getWidth(), loc[1] + v.getHeight());
    }

    /**
     * A touch reported by the activity (raw screen coordinates) outside the open row closes it.
     */
    @Override
    public void getTouchCoordinates(MotionEvent ev) {
        // Only downs count, so a drag that began inside the row and left it does not close it.
        if (openRow != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && !screenRect(openRow).contains((int) ev.getRawX(), (int) ev.getRawY())) {
            closeOpenRow();
        }
    }

    public interface OnRowClickListener {
        void onRowClicked(int position);

        void onIndependentViewClicked(int independentViewID, int position);
    }

    public interface OnSwipeOptionsClickListener {
        void onSwipeOptionClicked(int viewID, int position);
    }
}
