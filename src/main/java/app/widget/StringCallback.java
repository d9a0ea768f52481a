/*
 * Callback that receives a single string result through onResult.
 */
package app.widget;

public interface StringCallback {
	void onResult(String result);
}
