/*
 * Tests AdSelector.selectAd for ad type 4 against configs built from JSON. config joins a fixed
 * five-platform list, whose reward slot ids are c4, g4, o4, t4 and u4, with the model fields a
 * test adds, parses the result with Gson and puts the model on AdSdkManager. setUp zeroes the
 * AdDailyLimit counters type4 and opr_csj4, and the last test shows that opr_csj4 picks the entry
 * of a slot list. tearDown clears the config again.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.manager.AdSdkManager;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdConfig;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;

/** The choice of platform and slot for a reward video (type 4) from the ad config. */
@RunWith(RobolectricTestRunner.class)
public class AdSelectorTest {
    private static final String PLATFORMS = "'platform':[{'channel':'csj','reward':'c4'},{'channel':'gdt','reward':'g4'},"
            + "{'channel':'official','reward':'o4'},{'channel':'top_un','reward':'t4'},{'channel':'csj_un','reward':'u4'}]";

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AdDailyLimit.putIntValue("type4", 0);
        AdDailyLimit.putIntValue("opr_csj4", 0);
    }

    @After
    public void tearDown() {
        AdSdkManager.getInstance().adConfig = null;
    }

    private static void config(String model) {
        String json = "{'status':0,'model':{" + PLATFORMS + "," + model + "}}";
        // Single quotes keep the JSON readable in Java strings and become double quotes before
        // parsing; getModel keeps only the model under the status wrapper.
        AdSdkManager.getInstance().adConfig = new Gson().fromJson(json.replace('\'', '"'), QfqAdConfig.class).getModel();
    }

    private static QfqAdInfo select(String code) {
        return AdSelector.selectAd(code, 4);
    }

    @Test
    public void aPositionUsesItsOwnSlotForTheChannelItsPriorityPicks() {
        // Position p has its own gdt slot and priority; any other code falls back to the top-level
        // priority, which picks csj and the platform slot c4.
        config("'position':[{'code':'p','type':4,'gdt':'pos_g','priority2020':{'type':4,'gdt':1}}],'priority':[{'type':4,'csj':1}]");
        assertEquals("gdt", select("p").getChannel());
        assertEquals("pos_g", select("p").getAdId());
        assertEquals("c4", select("other").getAdId());
    }

    @Test
    public void unitedTopOnComesBeforeGroMoreAndGroMoreBeforeThePriorities() {
        // Reward enabled for both gives top_un's t4; only csj_un enabled gives u4; csj_un enabled
        // only for feed does not count for a reward video, so the csj priority gives c4.
        config("'top_unEnable':{'rewardEnable':1},'csj_unEnable':{'rewardEnable':1},'priority':[{'type':4,'csj':1}]");
        assertEquals("t4", select("x").getAdId());
        config("'csj_unEnable':{'rewardEnable':1},'priority':[{'type':4,'csj':1}]");
        assertEquals("u4", select("x").getAdId());
        config("'csj_unEnable':{'feedEnable':1},'priority':[{'type':4,'csj':1}]");
        assertEquals("c4", select("x").getAdId());
    }

    @Test
    public void theOrderedListIsUsedUpBeforeTheWeightsDecide() {
        // The ordered list has one entry, so one pick comes from it (official, as expected below)
        // before the weights take over, and gdt's weight of 0 leaves csj as the only weighted
        // choice.
        config("'priority':[{'type':4,'csj':1,'gdt':0,'newPriority':[1]}]");
        assertEquals("official", select("x").getChannel());
        assertEquals("csj", select("x").getChannel());
        assertEquals("csj", select("x").getChannel());
    }

    @Test
    public void weightsSetTheOdds() {
        // Weights 3 and 1 give csj three quarters of picks, about 3000 of 4000, and the 2800 to
        // 3200 bounds leave room for chance.
        config("'priority':[{'type':4,'csj':3,'gdt':1}]");
        int csj = 0;
        for (int i = 0; i < 4000; i++) {
            if ("csj".equals(select("x").getChannel())) {
                csj++;
            }
        }
        assertTrue("csj picked " + csj + " of 4000", csj > 2800 && csj < 3200);
    }

    @Test
    public void aSlotListGivesTheEntryAtTheStoredIndexClampedToTheList() {
        // 'a,b,c' is a comma-separated slot list and opr_csj4 picks the entry: 0 gives a, 1 gives
        // b, and 9 lies past the end, so it is clamped to the last entry, c.
        config("'position':[{'code':'p','type':4,'csj':'a,b,c','priority2020':{'type':4,'csj':1}}]");
        assertEquals("a", select("p").getAdId());
        AdDailyLimit.putIntValue("opr_csj4", 1);
        assertEquals("b", select("p").getAdId());
        AdDailyLimit.putIntValue("opr_csj4", 9);
        assertEquals("c", select("p").getAdId());
    }
}
