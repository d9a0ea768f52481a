/*
 * Ad event listener that also receives a prepare() notification.
 */
package ads.nativeview;

public interface AdCallback extends AdEventListener {
    void prepare();
}
