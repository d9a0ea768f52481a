/*
 * Plain holder for three public, mutable string labels with no behavior.
 */
package app.data;

public class AdLabels {
    public String first;
    public String second;
    public String third;
}
