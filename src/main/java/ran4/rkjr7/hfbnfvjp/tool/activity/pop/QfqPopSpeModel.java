package ran4.rkjr7.hfbnfvjp.tool.activity.pop;

import java.io.Serializable;

/** Set as a feed-ad container's tag in a pop-up: the ad appears delay seconds after it is rendered. */
public class QfqPopSpeModel implements Serializable {
    public int delay;
}
