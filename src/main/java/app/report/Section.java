/*
 * Contract for one report block: render() returns its full text.
 */
package app.report;

public interface Section {
    String render();
}
