package ad.banner.provider;

import com.adsdk.lib.core.AdHelperBase;

/**
 * The extra ad helper that AdHelper.createExtraHelper hands out.
 */
public class ExtraAdHelper implements AdHelperBase {
}
