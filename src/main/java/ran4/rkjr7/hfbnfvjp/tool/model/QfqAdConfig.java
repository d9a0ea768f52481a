/*
 * Holds an ad configuration as a tree of plain data holders. The outer object exposes one
 * AdConfigModel. That model keeps scalar settings, a string map, lists of PositionBean,
 * PriorityBean and PlatformBean entries, and two UnitedEnable switch sets. Each PositionBean can
 * also point at its own PriorityBean and Originalities. All nested types are non-static inner
 * classes, so creating any of them needs an enclosing QfqAdConfig instance. Many setters call a
 * static hook of their class; each hook reads no field and returns a fixed value or nothing, so a
 * setter's only effect is the assignment.
 */
package ran4.rkjr7.hfbnfvjp.tool.model;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Outer holder for a single AdConfigModel. The nested bean classes are declared inside it, so
 * every bean instance is bound to one QfqAdConfig as its enclosing object.
 */
public class QfqAdConfig extends QfqBaseInfo{

    /**
     * Only readable through getModel. Nothing in this class assigns it, so getModel returns null
     * until something outside this class fills it.
     */
    private AdConfigModel model;

    public AdConfigModel getModel() {
        return model;
    }

    /**
     * Gives the same constant for every ratio and weight; neither argument affects the result.
     */
    public static int computeModelCode(float ratio, double weight) {
        return -1363531834;
    }

    // No parsing is done here; always returns null.
    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject object) {
        // Does not call super, so the QfqBaseInfo implementation is bypassed. Callers must be
        // ready for a null result.
        return null;
    }

    /**
     * Top-level settings record made of int switches, string identifiers, a string-to-string
     * dimension map, and the three entry lists defined below. Collections and nested beans are
     * stored and returned by reference. A caller that mutates a list returned here therefore
     * changes this model's state as well.
     */
    public class AdConfigModel {

        private int turn;
        private int off;
        private QfqTemplate template;
        private int exAdTurn;
        private String channel;
        private String platform_str;
        private String csite;
        private String aid;
        private int adTurn;
        private int adPopConfirm;
        /**
         * A UnitedEnable object, unlike the int flags of the same name in PositionBean. This field
         * and csj_unEnable are set separately; they are the same object only if one instance is
         * passed to both setters.
         */
        private UnitedEnable top_unEnable;
        private int isForceWaterfall;
        private int day;
        /**
         * Kept exactly as given, with no copy made; null stays null, and getDimension then returns
         * null.
         */
        private Map<String, String> dimension;
        /**
         * Each element is a PositionBean, which may carry its own PriorityBean and Originalities
         * references.
         */
        private List<PositionBean> position;
        /**
         * Held apart from the priority2020 objects inside PositionBean; nothing here keeps the two
         * in step.
         */
        private List<PriorityBean> priority;
        private List<PlatformBean> platform;
        /**
         * Plain string, separate from the platform list and from platform_str; setting one never
         * updates the others.
         */
        private String activity_platform;
        private String ab_test_groups;
        /**
         * The only long setting in the model, so values outside int range are kept whole.
         */
        private long register_time;
        private UnitedEnable csj_unEnable;
        private int appId;

        public int getTurn() {
            return turn;
        }

        public void setTurn(int turn) {
            this.turn = turn;
            // The hook's boolean result is discarded and the hook reads no state, so its fixed
            // arguments never influence the stored turn.
            onConfigChanged(0.7949216321613335, 0.6467057F, "Vheprj", 0.37690574F);
        }

        /**
         * Ignores all four arguments and returns true each time. The setters that call it drop
         * that result, so it neither checks nor reacts to the new value.
         */
        public static boolean onConfigChanged(double quietTorte, float aries, String accumulate, float dictatorship) {
            return true;
        }

        public int getOff() {
            return off;
        }

        public int getAdTurn() {
            return adTurn;
        }

        /**
         * No hook call here; the net effect matches the hooked setters, since the hook changes
         * nothing.
         */
        public void setAdTurn(int adTurn) {
            this.adTurn = adTurn;
        }

        public void setOff(int off) {
            this.off = off;
            // Stores any int as given; nothing checks that off is 0 or 1.
            onConfigChanged(0.6276733265390965, 0.91804564F, "Eewpgyiwj", 0.25396007F);
        }

        public QfqTemplate getTemplate() {
            return template;
        }

        public void setTemplate(QfqTemplate template) {
            // Keeps the caller's QfqTemplate reference, so later changes made through that object
            // are visible via getTemplate.
            this.template = template;
            onConfigChanged(0.7730473126298132, 0.11644459F, "Fqwomp", 0.32977057F);
        }

        public int getExAdTurn() {
            return exAdTurn;
        }

        public void setExAdTurn(int exAdTurn) {
            this.exAdTurn = exAdTurn;
            onConfigChanged(0.8738907195888223, 0.6171602F, "Ekfgoyo", 0.18549705F);
        }

        public String getPlatform_str() {
            return platform_str;
        }

        /**
         * Independent of the platform list: changing this string does not rebuild or filter
         * setPlatform's entries.
         */
        public void setPlatform_str(String platform_str) {
            this.platform_str = platform_str;
            onConfigChanged(0.7987394057873402, 0.21638715F, "Fvtfi", 0.08691645F);
        }

        public String getCsite() {
            return csite;
        }

        public void setCsite(String csite) {
            this.csite = csite;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            // Any string is accepted, including null or empty; no format check is done.
            this.aid = aid;
            onConfigChanged(0.3066299643218635, 0.089259446F, "Cadrscrki", 0.5719239F);
        }

        public int getAdPopConfirm() {
            return adPopConfirm;
        }

        public void setAdPopConfirm(int adPopConfirm) {
            this.adPopConfirm = adPopConfirm;
            onConfigChanged(0.4732555513691391, 0.053506017F, "Mcbjdnvks", 0.101492345F);
        }

        public UnitedEnable getTop_unEnable() {
            return top_unEnable;
        }

        public void setTop_unEnable(UnitedEnable top_unEnable) {
            // Replaces the whole UnitedEnable reference instead of copying its switches into the
            // old one.
            this.top_unEnable = top_unEnable;
            onConfigChanged(0.23470272803158354, 0.32784486F, "Yrwuggnvt", 0.59046525F);
        }

        public int getDay() {
            return day;
        }

        /**
         * An int flag rather than a boolean, so any stored value, not just 0 or 1, comes back
         * unchanged.
         */
        public int getIsForceWaterfall() {
            return isForceWaterfall;
        }

        public void setIsForceWaterfall(int isForceWaterfall) {
            this.isForceWaterfall = isForceWaterfall;
            onConfigChanged(0.36106026132906943, 0.81023616F, "Yhrgrcvyx", 0.786497F);
        }

        /**
         * Accepts any int, negatives included; no range check is made before storing.
         */
        public void setDay(int day) {
            this.day = day;
        }

        public Map<String, String> getDimension() {
            return dimension;
        }

        public void setDimension(Map<String, String> dimension) {
            // Stores the caller's map itself. Later puts or removes on that map show up through
            // getDimension without another call here.
            this.dimension = dimension;
            onConfigChanged(0.5182750872173894, 0.31685913F, "Wdientvv", 0.72514576F);
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public void setPosition(List<PositionBean> position) {
            // Replaces the list reference wholesale. A null argument clears it, and no element is
            // copied, checked or deduplicated.
            this.position = position;
        }

        public List<PriorityBean> getPriority() {
            return priority;
        }

        public void setPriority(List<PriorityBean> priority) {
            // Same rule as setPosition: the list is kept by reference and its order is preserved
            // as given.
            this.priority = priority;
            onConfigChanged(0.7021953779815246, 0.34546697F, "Wokwofit", 0.39271033F);
        }

        public List<PlatformBean> getPlatform() {
            return platform;
        }

        public void setPlatform(List<PlatformBean> platform) {
            // Entries are kept as given. Duplicate PlatformBean objects or repeated ids are not
            // merged.
            this.platform = platform;
            onConfigChanged(0.752937823878042, 0.041698635F, "Xvqubcodh", 0.19129646F);
        }

        public String getActivity_platform() {
            return activity_platform;
        }

        public void setActivity_platform(String activity_platform) {
            this.activity_platform = activity_platform;
            onConfigChanged(0.2925591621044916, 0.84710526F, "Rxxhv", 0.5965334F);
        }

        public String getAb_test_groups() {
            return ab_test_groups;
        }

        public void setAb_test_groups(String ab_test_groups) {
            this.ab_test_groups = ab_test_groups;
            onConfigChanged(0.43277000851603786, 0.7888332F, "Wshsmuj", 0.42260063F);
        }

        public long getRegister_time() {
            return register_time;
        }

        public void setRegister_time(long register_time) {
            // Any long is stored; no unit or range check is applied.
            this.register_time = register_time;
            onConfigChanged(0.8881610306224348, 0.9426359F, "Smbkhicjv", 0.63513076F);
        }

        public UnitedEnable getCsj_unEnable() {
            return csj_unEnable;
        }

        public void setCsj_unEnable(UnitedEnable csj_unEnable) {
            // Independent of setTop_unEnable. Passing the same UnitedEnable to both setters makes
            // both getters return one shared object.
            this.csj_unEnable = csj_unEnable;
            onConfigChanged(0.17957685564256554, 0.87272054F, "Rlwsd", 0.0028743744F);
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
            onConfigChanged(0.028151838642575977, 0.1721577F, "Utgmoatke", 0.8331359F);
        }

        public int getAppId() {
            return appId;
        }

        public void setAppId(int appId) {
            this.appId = appId;
            // Stored as an int, so ids are taken as given with no check on their sign.
            onConfigChanged(0.3778967105056117, 0.65363F, "Rprjona", 0.70495516F);
        }

    }

    /**
     * Per-format enable switches kept as ints, plus one string code for the splash format. The
     * setters store values unchanged without limiting them to 0 or 1, and unset switches read as
     * 0.
     */
    public class UnitedEnable {
        private int splashEnable;
        private int interactionEnable;
        private int feedEnable;
        private int bannerEnable;
        private int fullscreenEnable;
        private int rewardEnable;
        /**
         * The only non-int member of this class; it starts as null.
         */
        private String splashBottomCode;

        public int getSplashEnable() {
            return splashEnable;
        }

        public void setSplashEnable(int splashEnable) {
            this.splashEnable = splashEnable;
            // The hook's string result is dropped, and its fixed arguments do not depend on the
            // new value.
            onEnableChanged(0.24750125F, true, 0.41665644865185936);
        }

        /**
         * Returns the same string for any input; the callers ignore it, so the switches are
         * unaffected.
         */
        public static String onEnableChanged(float deliver, boolean marketing, double commercial) {
            return "Cokkvyc";
        }

        public int getInteractionEnable() {
            return interactionEnable;
        }

        public void setInteractionEnable(int interactionEnable) {
            this.interactionEnable = interactionEnable;
            onEnableChanged(0.25315326F, false, 0.8570590199747337);
        }

        public int getFeedEnable() {
            return feedEnable;
        }

        public void setFeedEnable(int feedEnable) {
            this.feedEnable = feedEnable;
            onFeedEnableChanged();
        }

        /**
         * Returns a fixed float and reads no field, so feedEnable is not consulted.
         */
        public static float onFeedEnableChanged() {
            return 0.73542476F;
        }

        public int getBannerEnable() {
            return bannerEnable;
        }

        public void setBannerEnable(int bannerEnable) {
            this.bannerEnable = bannerEnable;
            onBannerEnableChanged();
        }

        /**
         * Empty body, so calling it after setBannerEnable does nothing further.
         */
        public static void onBannerEnableChanged() {
        }

        /**
         * Empty body despite its name: no switch is cleared, and all fields keep their values.
         */
        public static void resetEnable() {
        }

        /**
         * Returns the same constant whatever flag and text are passed.
         */
        public static int computeEnableCode(boolean flag, String text) {
            return -1506125136;
        }

        public int getFullscreenEnable() {
            return fullscreenEnable;
        }

        public void setFullscreenEnable(int fullscreenEnable) {
            // Plain assignment with no hook call, matching setRewardEnable below.
            this.fullscreenEnable = fullscreenEnable;
        }

        public int getRewardEnable() {
            return rewardEnable;
        }

        public void setRewardEnable(int rewardEnable) {
            this.rewardEnable = rewardEnable;
        }

        public String getSplashBottomCode() {
            return splashBottomCode;
        }

        public void setSplashBottomCode(String splashBottomCode) {
            this.splashBottomCode = splashBottomCode;
        }
    }

    /**
     * Int settings arranged in pairs: each name has a value field and a matching Style field.
     * Setting one member of a pair leaves its partner unchanged. Fields never set read as 0.
     */
    public class Originalities {

        private int csj;
        private int gdt;
        private int ks;
        private int dk;
        private int to;
        private int ow;
        private int official;
        private int csjStyle;
        private int gdtStyle;
        private int ksStyle;
        private int dkStyle;
        private int toStyle;
        private int owStyle;
        private int officialStyle;

        public int getCsj() {
            return csj;
        }

        public void setCsj(int csj) {
            this.csj = csj;
            // Result of the hook is discarded; the new csj value is not passed to it.
            onPlatformChanged(-2482988551650742859L, 0.4102128F);
        }

        /**
         * Ignores both arguments and returns the same long each time.
         */
        public static long onPlatformChanged(long budget, float bosom) {
            return 2313061113725069603L;
        }

        public int getGdt() {
            return gdt;
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
            // Although gdt is a value field, this setter calls the style hook. Setters do not pick
            // their hook by field kind, and every hook here has no effect either way.
            onStyleChanged();
        }

        /**
         * Returns a fixed float on each call and touches no field.
         */
        public static float onStyleChanged() {
            return 0.78041047F;
        }

        public int getKs() {
            return ks;
        }

        public void setKs(int ks) {
            this.ks = ks;
            onStyleChanged();
        }

        public int getDk() {
            return dk;
        }

        public void setDk(int dk) {
            this.dk = dk;
            // Same platform hook as setCsj but with different fixed arguments, which do not change
            // its result.
            onPlatformChanged(6862093194900845316L, 0.44904155F);
        }

        public int getTo() {
            return to;
        }

        public void setTo(int to) {
            // No hook call; assignment is the only step, as with setOw.
            this.to = to;
        }

        public int getOw() {
            return ow;
        }

        public void setOw(int ow) {
            this.ow = ow;
        }

        public int getOfficial() {
            return official;
        }

        public void setOfficial(int official) {
            this.official = official;
            onPlatformChanged(5050290255866781064L, 0.8484535F);
        }

        public int getCsjStyle() {
            return csjStyle;
        }

        public void setCsjStyle(int csjStyle) {
            this.csjStyle = csjStyle;
            onStyleChanged();
        }

        public int getGdtStyle() {
            return gdtStyle;
        }

        public void setGdtStyle(int gdtStyle) {
            // Unlike most Style setters, there is no hook call here; the stored value is the same
            // either way.
            this.gdtStyle = gdtStyle;
        }

        public int getKsStyle() {
            return ksStyle;
        }

        public void setKsStyle(int ksStyle) {
            this.ksStyle = ksStyle;
            onStyleChanged();
        }

        public int getDkStyle() {
            return dkStyle;
        }

        public void setDkStyle(int dkStyle) {
            this.dkStyle = dkStyle;
            // Calls the platform hook from a Style setter, which again shows that hook names do
            // not track field kind.
            onPlatformChanged(3847485021715851791L, 0.13472283F);
        }

        public int getToStyle() {
            return toStyle;
        }

        public void setToStyle(int toStyle) {
            this.toStyle = toStyle;
            onStyleChanged();
        }

        public int getOwStyle() {
            return owStyle;
        }

        public void setOwStyle(int owStyle) {
            this.owStyle = owStyle;
            onStyleChanged();
        }

        public int getOfficialStyle() {
            return officialStyle;
        }

        public void setOfficialStyle(int officialStyle) {
            this.officialStyle = officialStyle;
        }
    }

    /**
     * One priority entry: a type code, one int per named source, and an optional newPriority
     * array. The named ints and the array are separate state: setting the array does not update
     * the ints, and the reverse is also true.
     */
    public class PriorityBean {

        private int type;
        private int csj;
        private int gdt;
        private int ks;
        private int to;
        private int official;
        private int ow;
        private int dk;
        /**
         * Stored by reference, so writes into the array returned by getNewPriority change this
         * bean. Null is allowed, and an empty array is kept as is.
         */
        private int[] newPriority;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
            onPriorityChanged();
        }

        /**
         * Returns the same long every time; each setter that calls it discards the value.
         */
        public static long onPriorityChanged() {
            return -5653755763015115398L;
        }

        public int getCsj() {
            return csj;
        }

        public void setCsj(int csj) {
            // Only the csj setter skips the priority hook, and the stored value is the same either
            // way.
            this.csj = csj;
        }

        public int getGdt() {
            return gdt;
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
            onPriorityChanged();
        }

        public int getKs() {
            return ks;
        }

        public void setKs(int ks) {
            this.ks = ks;
            onPriorityChanged();
        }

        public int getTo() {
            return to;
        }

        public void setTo(int to) {
            this.to = to;
            onPriorityChanged();
        }

        public int getOfficial() {
            return official;
        }

        public void setOfficial(int official) {
            this.official = official;
            onPriorityChanged();
        }

        public int getOw() {
            return ow;
        }

        public void setOw(int ow) {
            this.ow = ow;
            onPriorityChanged();
        }

        public int getDk() {
            return dk;
        }

        public void setDk(int dk) {
            this.dk = dk;
            onPriorityChanged();
        }

        public int[] getNewPriority() {
            return newPriority;
        }

        public void setNewPriority(int[] newPriority) {
            // No defensive copy is made: the caller and this bean share one array after the call.
            this.newPriority = newPriority;
            onPriorityChanged();
        }

    }

    /**
     * Per-platform record: an id, channel and appKey, one string per ad format, and a matching int
     * render type for each format. Format strings and render types are stored separately and never
     * checked against each other.
     */
    public class PlatformBean {

        private String id;
        private String channel;
        private String appKey;
        private String splash;
        private String feed;
        private String interaction;
        private String banner;
        private String reward;
        private String fullscreen;
        private int splashRenderType;
        private int feedRenderType;
        private int interactionRenderType;
        private int bannerRenderType;
        private int fullscreenRenderType;
        private int rewardRenderType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
            // The hook receives only fixed values, never the new id, so it cannot react to it.
            onSizeChanged(-1744859258, 4519699605916205620L, 0.10728985F, 0.40442087804852844);
        }

        /**
         * Ignores all four arguments and returns one constant.
         */
        public static int onSizeChanged(int engender, long motion, float leadership, double management) {
            return -2090565167;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
            onFlagChanged(0.47953418574392337, true);
        }

        /**
         * Returns true for any arguments; no caller uses the result.
         */
        public static boolean onFlagChanged(double guide, boolean leadership) {
            return true;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
            onKeyChanged(true, 1180736466);
        }

        /**
         * Returns a fixed long regardless of its flag and int.
         */
        public static long onKeyChanged(boolean controller, int singer) {
            return -5652394000293955829L;
        }

        public String getSplash() {
            return splash;
        }

        public void setSplash(String splash) {
            this.splash = splash;
            onSizeChanged(1285743078, 5118994277578883565L, 0.31867617F, 0.7914832050845868);
        }

        public String getFeed() {
            return feed;
        }

        public void setFeed(String feed) {
            // No hook call here; the stored value is the same either way.
            this.feed = feed;
        }

        public String getInteraction() {
            return interaction;
        }

        public void setInteraction(String interaction) {
            this.interaction = interaction;
            onFlagChanged(0.06596270525226999, true);
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
            onKeyChanged(false, -1751715170);
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
            onFlagChanged(0.7380346231942007, true);
        }

        public String getFullscreen() {
            return fullscreen;
        }

        public void setFullscreen(String fullscreen) {
            this.fullscreen = fullscreen;
        }

        public int getSplashRenderType() {
            return splashRenderType;
        }

        public void setSplashRenderType(int splashRenderType) {
            // Any int is kept, and the value is not limited to a known set of render kinds.
            this.splashRenderType = splashRenderType;
            onSizeChanged(2001964040, 5391165325091613766L, 0.44835097F, 0.3731737298374971);
        }

        public int getFeedRenderType() {
            return feedRenderType;
        }

        public void setFeedRenderType(int feedRenderType) {
            this.feedRenderType = feedRenderType;
            onSizeChanged(-1138510926, -7673624530742173828L, 0.48162055F, 0.13794680759465405);
        }

        public int getInteractionRenderType() {
            return interactionRenderType;
        }

        public void setInteractionRenderType(int interactionRenderType) {
            this.interactionRenderType = interactionRenderType;
        }

        public int getBannerRenderType() {
            return bannerRenderType;
        }

        public void setBannerRenderType(int bannerRenderType) {
            this.bannerRenderType = bannerRenderType;
            onFlagChanged(0.585411281533708, false);
        }

        public int getFullscreenRenderType() {
            return fullscreenRenderType;
        }

        public void setFullscreenRenderType(int fullscreenRenderType) {
            this.fullscreenRenderType = fullscreenRenderType;
            onKeyChanged(false, -112593465);
        }

        public int getRewardRenderType() {
            return rewardRenderType;
        }

        public void setRewardRenderType(int rewardRenderType) {
            this.rewardRenderType = rewardRenderType;
            onFlagChanged(0.34261629977150276, false);
        }
    }

    /**
     * Describes one ad position: its type, code and description, a cache setting, a board name and
     * token, one string per source, two int enable flags, and per-source render types. It may also
     * point at a PriorityBean and an Originalities object. Both are held by reference, so changes
     * made through those objects appear here too.
     */
    public class PositionBean {

        private int type;
        private String code;
        private String desc;
        private int cache;
        private String boardName;
        private String boardToken;
        private String csj;
        private String gdt;
        private String dk;
        private String ks;
        private String ow;
        private String top_un;
        private String csj_un;
        private String official;
        /**
         * A plain int here, unrelated to AdConfigModel's UnitedEnable field of the same name;
         * setting one does not affect the other.
         */
        private int top_unEnable;
        private int csj_unEnable;
        /**
         * The same PriorityBean instance may also appear in AdConfigModel's priority list, and
         * edits through either path then reach both.
         */
        private PriorityBean priority2020;
        private Originalities originalities;
        private int gdtRenderType;
        private int csjRenderType;
        private int ksRenderType;
        private int officialRenderType;
        private int owRenderType;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
            onContentChanged("Tlysu", 0.8833356F, 0.8609351726204197);
        }

        /**
         * Returns a constant and ignores its string, float and double arguments.
         */
        public static int onContentChanged(String zombie, float madness, double conservation) {
            return 384203123;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
            onContentChanged("Weoedwpx", 0.6979195F, 0.6651934103723205);
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
            onFieldChanged("Kjcmtvpbx", 3045532511216248366L);
        }

        /**
         * Ignores both arguments and returns the same long on each call.
         */
        public static long onFieldChanged(String dictatorship, long emotional) {
            return -7484152339028941005L;
        }

        public int getCache() {
            return cache;
        }

        public void setCache(int cache) {
            // Any int, including 0 or negatives, is stored without a check.
            this.cache = cache;
            onContentChanged("Xydljnxwy", 0.3515963F, 0.41861061821282985);
        }

        public String getBoardName() {
            return boardName;
        }

        public void setBoardName(String boardName) {
            this.boardName = boardName;
            onFieldChanged("Spimhpfsm", 5797907142818973379L);
        }

        public String getBoardToken() {
            return boardToken;
        }

        public void setBoardToken(String boardToken) {
            // The token string is stored as given, with no trimming or validation.
            this.boardToken = boardToken;
            onFieldChanged("Caacvt", -2358399413034484166L);
        }

        public String getCsj() {
            return csj;
        }

        public void setCsj(String csj) {
            this.csj = csj;
            onContentChanged("Xbypnb", 0.6025557F, 0.19756492585139973);
        }

        public String getGdt() {
            return gdt;
        }

        public void setGdt(String gdt) {
            this.gdt = gdt;
            onFieldChanged("Qtrabx", -5394933346556022294L);
        }

        public String getDk() {
            return dk;
        }

        public void setDk(String dk) {
            // No hook call, matching setOw and setTop_un; the assignment alone sets the state.
            this.dk = dk;
        }

        public String getKs() {
            return ks;
        }

        public void setKs(String ks) {
            this.ks = ks;
            onContentChanged("Dopnor", 0.22605437F, 0.9659914485814544);
        }

        public String getOw() {
            return ow;
        }

        public void setOw(String ow) {
            this.ow = ow;
        }

        public String getTop_un() {
            return top_un;
        }

        public void setTop_un(String top_un) {
            this.top_un = top_un;
        }

        public String getCsj_un() {
            return csj_un;
        }

        public void setCsj_un(String csj_un) {
            this.csj_un = csj_un;
            onFieldChanged("Dhqhm", 2429651179719833313L);
        }

        public String getOfficial() {
            return official;
        }

        public void setOfficial(String official) {
            this.official = official;
            onContentChanged("Jruieeccu", 0.9264322F, 0.4454742384912981);
        }

        public int getTop_unEnable() {
            return top_unEnable;
        }

        public void setTop_unEnable(int top_unEnable) {
            this.top_unEnable = top_unEnable;
            onFieldChanged("Wposr", -6677219503865820254L);
        }

        public int getCsj_unEnable() {
            return csj_unEnable;
        }

        public void setCsj_unEnable(int csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
            // Uses a third hook distinct from the content and field hooks, but it is equally
            // without effect.
            onUnEnableChanged("Sgokddx", false, 544979079);
        }

        /**
         * Returns a fixed int whatever arguments are passed.
         */
        public static int onUnEnableChanged(String tendency, boolean specialty, int franchise) {
            return -351911740;
        }

        public PriorityBean getPriority2020() {
            return priority2020;
        }

        public void setPriority2020(PriorityBean priority2020) {
            this.priority2020 = priority2020;
            onFieldChanged("Tfytc", -2391595351699285518L);
        }

        public Originalities getOriginalities() {
            return originalities;
        }

        public void setOriginalities(Originalities originalities) {
            // Keeps the Originalities reference, so style and value changes made on that object
            // show through getOriginalities.
            this.originalities = originalities;
            onContentChanged("Qyjlbtkms", 0.0060151815F, 0.41402376812733144);
        }

        public int getGdtRenderType() {
            return gdtRenderType;
        }

        public void setGdtRenderType(int gdtRenderType) {
            this.gdtRenderType = gdtRenderType;
            onRenderTypeChanged();
        }

        /**
         * Empty body; both render-type setters that call it only assign.
         */
        public static void onRenderTypeChanged() {
        }

        public int getCsjRenderType() {
            return csjRenderType;
        }

        public void setCsjRenderType(int csjRenderType) {
            this.csjRenderType = csjRenderType;
            onContentChanged("Eoyaw", 0.92220914F, 0.9411054094399185);
        }

        public int getKsRenderType() {
            return ksRenderType;
        }

        public void setKsRenderType(int ksRenderType) {
            this.ksRenderType = ksRenderType;
            onRenderTypeChanged();
        }

        public int getOfficialRenderType() {
            return officialRenderType;
        }

        public void setOfficialRenderType(int officialRenderType) {
            this.officialRenderType = officialRenderType;
            onFieldChanged("Bfcrd", -3543561928907857776L);
        }

        public int getOwRenderType() {
            return owRenderType;
        }

        public void setOwRenderType(int owRenderType) {
            // Plain assignment; the new render type is not forwarded to any hook.
            this.owRenderType = owRenderType;
        }
    }

}
