package ran4.rkjr7.hfbnfvjp.tool.model.req;

/**
 * The init request: the common signed fields only.
 */
public class QfqReqInit extends QfqReqOnlyCommon {
}
