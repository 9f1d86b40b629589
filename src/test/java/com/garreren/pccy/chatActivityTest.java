/*
 * Robolectric tests that launch chatActivity with a "text" extra of "hi" and a chosen "type", then
 * check the field contents, soft-input state, button behaviour and touch dismissal. Messages meant
 * for Unity are read back from ShadowLog under the "Unity" tag.
 */
package com.garreren.pccy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class chatActivityTest {
	chatActivity open(String type) {
		Intent intent = new Intent().putExtra("text", "hi").putExtra("type", type);
		return Robolectric.buildActivity(chatActivity.class, intent).setup().get();
	}

	@Test
	public void openFillsTheFieldOnlyForTypeOne() {
		chatActivity activity = open("1");
		assertEquals("hi", activity.text.getText().toString());
		// softInputMode packs state and adjust bits together, so masking with
		// SOFT_INPUT_MASK_STATE compares only the state part.
		assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE, activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
		assertEquals("", open("2").text.getText().toString());
	}

	@Test
	public void sendHandsTextAndTypeToUnityAndCancelSendsNothing() {
		chatActivity activity = open("1");
		activity.cancelButton.performClick();
		assertTrue(activity.isFinishing());
		// Cancel must leave the log empty, so the single entry read after the send click can only
		// come from send.
		assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
		activity = open("1");
		activity.sendButton.performClick();
		assertTrue(activity.isFinishing());
		// Text and type are joined with no separator, so "hi" and "1" give "hi1".
		assertEquals("MainRoot GetTextFromEditText hi1", ShadowLog.getLogsForTag("Unity").get(0).msg);
	}

	@Test
	public void touchClosesOnlyWhileAViewHasFocus() {
		chatActivity activity = open("1");
		MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
		activity.onTouchEvent(touch);
		assertFalse(activity.isFinishing());
		// The same touch that left the activity open now finishes it, because a focused view is
		// set through the shadow.
		shadowOf(activity).setCurrentFocus(activity.text);
		activity.onTouchEvent(touch);
		assertTrue(activity.isFinishing());
	}
}
