package ran4.rkjr7.hfbnfvjp.tool.model.deliver;

/**
 * A web page's question "has this app run since timestamp (seconds)?", answered to its JS callback.
 */
public class QfqRunningInfo {
    public String pkgName;
    public String opt;
    public String callback;
    public int timestamp;
}
