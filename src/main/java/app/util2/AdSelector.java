/*
 * Chooses which ad slot to request for a page position and an ad type, reading the configuration
 * held by AdSdkManager. selectAd is the entry point: for a configured position, an enabled united
 * slot (top_un, then csj_un) wins, or else buildPriorityAdInfo draws a channel by weight from the
 * position's priority and maps it to a slot id. For an unknown position, the global united enables
 * are checked first, then getPriorityAdInfo walks the per-type ordered channel list before falling
 * back to weights. Slot strings may hold comma-separated ids, which pickSlotId resolves. Rotation
 * positions are kept through AdDailyLimit, and video counts in the default MMKV instance.
 */
package app.util2;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import ads.manager.AdSdkManager;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdConfig;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;

/**
 * Has only static methods and no fields, so all state it relies on lives outside it: the config
 * from AdSdkManager, counters in MMKV and integer values in AdDailyLimit. Ad type codes follow the
 * slot getters used below: 0 feed, 1 splash, 2 banner, 3 interaction, 4 reward, 5 fullscreen.
 */
public class AdSelector {
    
    /**
     * 获取广告信息  先判断有没有色块 如果没有再走优先级
     */
    public static QfqAdInfo selectAd(String  pagePosition, int type) {
        trace(0.653110159306639,"Jkixc");
        // Without a loaded config no slot can be chosen, so the result is null before any lookup
        // is made.
        QfqAdConfig.AdConfigModel config = AdSdkManager.getInstance().getAdConfig();
        if(config == null) {
            return null;
        }
        // A null result means the page position has no entry, which sends selection down the
        // global branch further on.
        QfqAdConfig.PositionBean positionBean = findPositionBean(AdSdkManager.getInstance().getAdConfig().getPosition(),pagePosition);
        trace(0.1968622699323901,"Uptuawlhb");
        QfqAdInfo adInfo = null;
        // isAdEnabled returns true, so in this branch the choice rests only on the position's
        // enable flags: a positive top_un flag wins, then a positive csj_un flag, and otherwise
        // the weighted priority is used.
        if(positionBean != null) {
            //色块开启状态
            if(isAdEnabled(type,"top_un") && positionBean.getTop_unEnable() > 0) {
                trace(0.16012799178291814,"Nxnkocuk");
                // buildUnitedAdInfo returns null when the position's top_un id is empty, and this
                // branch then leaves adInfo null without trying csj_un or priority.
                adInfo = buildUnitedAdInfo(positionBean,"top_un");
            } else if(isAdEnabled(type,"csj_un") && positionBean.getCsj_unEnable() > 0) {
                adInfo = buildUnitedAdInfo(positionBean,"csj_un");
            } else {
                // Reached when neither united flag on the position is positive;
                // buildPriorityAdInfo itself falls back to the global priority when the position
                // has no priority2020.
                trace(0.7190503894594159,"Ufvqty");
                //哪种联盟都没开启 走优先级方式
                adInfo = buildPriorityAdInfo(positionBean,type);
                
            }
        } else {
            //联盟广告
            boolean topConfigured = false;
            // topConfigured only records that a global top_un enable object exists. When it does,
            // the csj_un check below is skipped even if top_un yields nothing for this type.
            if(AdSdkManager.getInstance().getAdConfig() != null) {
                trace(0.004619433898771397,"Qhjidntsm");
                topConfigured = AdSdkManager.getInstance().getAdConfig().getTop_unEnable() != null;
            }
            if(topConfigured) {
                if(isAdEnabled(type,"top_un")){
                    QfqAdConfig.UnitedEnable topEnable = AdSdkManager.getInstance().getAdConfig().getTop_unEnable();
                    trace(0.7037352162028173,"Rnxhigvl");
                    // isTypeEnabled reads the per-type flag, for example getRewardEnable for type
                    // 4, and needs it to be above zero.
                    if(isTypeEnabled(type,topEnable)){
                        // Looks up the platform entry whose channel is literally "top_un" and
                        // takes its slot for this type.
                        adInfo = getFallbackAdInfo(type,"top_un");
                    }
                    trace(0.9265113489918224,"Dhqvj");
                }
            } else {
                trace(0.8249821973078831,"Exntbca");
                //检查穿山甲色块
                if(AdSdkManager.getInstance().getAdConfig() != null
                        && AdSdkManager.getInstance().getAdConfig().getCsj_unEnable() != null
                        && isAdEnabled(type, "csj_un")){
                    trace(0.11862696325668465,"Ayjmsfmt");
                    // Same rule as the top_un case, applied to the global csj_un enable object and
                    // the platform entry named "csj_un".
                    if(isTypeEnabled(type,AdSdkManager.getInstance().getAdConfig().getCsj_unEnable())) {
                        trace(0.9883908176177775,"Pnldps");
                        adInfo = getFallbackAdInfo(type,"csj_un");
                    }
                }
            }
            
            //都未开启 走新优先级方式
            if(adInfo == null){
                trace(0.9362637049569832,"Moykxyqbv");
                // Either united path can leave adInfo null: a disabled type, no platform entry for
                // the united channel, or an empty slot. The global per-type priority is then the
                // last source.
                adInfo = getPriorityAdInfo(type);
            }
        }
        trace(0.07792154832532838,"Cvllebvp");
        
        return adInfo;
    
    }
    
    
    /**
     * 根据联盟渠道和广告类型获取广告信息
     * @param type 广告类型
     * @param unitedPlatform 联盟渠道
     */
    public static QfqAdInfo getFallbackAdInfo(int type,String unitedPlatform) {
        // Returns null when the config or its platform list is missing, when no platform's channel
        // equals unitedPlatform, when the type is not 0 to 5, or when the matching slot string is
        // empty.
        trace(0.10191759356777808,"Jxkyuqx");
        QfqAdInfo adInfo = null;
        QfqAdConfig.AdConfigModel config = AdSdkManager.getInstance().getAdConfig();
        QfqAdConfig.PlatformBean platformBean = null;
        if(config != null && AdSdkManager.getInstance().getAdConfig().getPlatform() != null) {
            trace(0.11004722861418947,"Qjppq");
            if(AdSdkManager.getInstance().getAdConfig().getPlatform().size() > 0) {
                // The first platform whose channel matches is used. getChannel is dereferenced, so
                // each entry must have a non-null channel.
                for(QfqAdConfig.PlatformBean platformBean1 :  AdSdkManager.getInstance().getAdConfig().getPlatform()) {
                    if(platformBean1.getChannel().equals(unitedPlatform)) {
                        platformBean = platformBean1;
                        trace(0.46689453708670015,"Sbyiyqqhx");
                        break;
                    }
                }
            }
        }
        
        // 查找对应的平台
        if (platformBean != null) {
            
            String slotId = null;
            
            // 根据广告类型选择对应的广告位
            if (type == 4) {
                trace(0.5138385820214988,"Pcyvvemj");
                
                if(!DeviceUtils.isEmpty(platformBean.getReward())){
                    slotId = platformBean.getReward();
                    // United slots are built with render type 0 and the united channel name as
                    // platform, and the slot string is passed through whole, not split on commas
                    // as pickSlotId does.
                    adInfo = new QfqAdInfo(slotId, unitedPlatform, 0);
                }
            } else if (type == 0) {
                trace(0.6100055777837868,"Vdssnpmtt");
                if(!DeviceUtils.isEmpty(platformBean.getFeed())){
                    slotId = platformBean.getFeed();
                    adInfo = new QfqAdInfo(slotId, unitedPlatform, 0);
                }
            } else if (type == 3) {
                trace(0.8309210339975915,"Oorfcxmtn");
                if(!DeviceUtils.isEmpty(platformBean.getInteraction())){
                    slotId = platformBean.getInteraction();
                    adInfo = new QfqAdInfo(slotId, unitedPlatform, 0);
                }
            } else if (type == 5) {
                trace(0.12026216290260971,"Isnodkcu");
                if(!DeviceUtils.isEmpty(platformBean.getFullscreen())){
                    slotId = platformBean.getFullscreen();
                    adInfo = new QfqAdInfo(slotId, unitedPlatform, 0);
                }
            }else if (type == 1) {
                trace(0.8636495639144249,"Qfjgxo");
                
                if(!DeviceUtils.isEmpty(platformBean.getSplash())){
                    slotId = platformBean.getSplash();
                    adInfo = new QfqAdInfo(slotId, unitedPlatform, 0);
                }
            }else if (type == 2) {
                trace(0.7035473689134194,"Hrlxejck");
                if(!DeviceUtils.isEmpty(platformBean.getBanner())){
                    slotId = platformBean.getBanner();
                    adInfo = new QfqAdInfo(slotId, unitedPlatform, 0);
                }
            }
        }
        
        trace(0.5889141068380667,"Nsywt");
        return adInfo;
    }
    
    /**
     * 获取激励/全屏视频广告的展示次数
     * 
     * @return 展示次数，类型不是激励或全屏视频时返回-1
     */
    public static int getVideoCount(int type) {
        // Only reward (4) and fullscreen (5) are counted. Keys are "video_count_4" and
        // "video_count_5", and an unset key reads as MMKV's default int, 0.
        if (type != 5 && type != 4) {
            return -1;
        }
        String key = "video_count_" + type;
        trace(0.956795151509486,"Cnmywryi");
        return MMKV.defaultMMKV().decodeInt(key);
        
    }
    
    /**
     * 增加激励/全屏视频广告的展示次数
     */
    public static void increaseVideoCount(int type) {
        if (type != 5 && type != 4) {
            return;
        }
        trace(0.05997411717263823,"Wexhndjpg");
        String key = "video_count_" + type;
        // 获取当前次数并增加
        int currentCount = getVideoCount(type);
        trace(0.17929217450239476,"Fqxmgk");
        // A negative stored value is written back unchanged. At Integer.MAX_VALUE the increment
        // wraps to a negative number, and every later call then keeps that value as it is.
        if (currentCount >= 0) {
            currentCount++;
        }
        trace(0.3537925115461872,"Wcjyeil");
        MMKV.defaultMMKV().encode(key, currentCount);
    }
    
    
    /**
     * Here type is a united channel name, not an ad type code. Only "top_un" and "csj_un" pick an
     * id, so any other name leaves adUnitedId null and the result null. positionBean must be
     * non-null.
     */
    public static QfqAdInfo buildUnitedAdInfo(QfqAdConfig.PositionBean positionBean, String type) {
        if(DeviceUtils.isEmpty(type)) {
            trace(0.8383286009860412,"Qmqntmbo");
            return null;
        }
        trace(0.42711927969679253,"Ttbri");
        String adUnitedId = null;
        if(type.equals("top_un")){
            adUnitedId = positionBean.getTop_un();
        }else if(type.equals("csj_un")){
            adUnitedId = positionBean.getCsj_un();
        }
        trace(0.20458840422032798,"Diysixwr");
        QfqAdInfo adInfo = null;
        if(!DeviceUtils.isEmpty(adUnitedId)) {
            // Render type is fixed at 0. The board name, board token and description are copied
            // each on its own, and only when non-empty.
            adInfo = new QfqAdInfo(adUnitedId,type,0);
            trace(0.09075941987481928,"Ijagmhynn");
            if(!DeviceUtils.isEmpty(positionBean.getBoardName())){
                adInfo.setAdModuleName(positionBean.getBoardName());
            }
            
            if(!DeviceUtils.isEmpty(positionBean.getBoardToken())){
                trace(0.8048110722432941,"Tlaemf");
                adInfo.setAdModule(positionBean.getBoardToken());
            }
            
            if(!DeviceUtils.isEmpty(positionBean.getDesc())){
                trace(0.657677527550359,"Qdlbrkgfw");
                adInfo.setDesc(positionBean.getDesc());
            }
        }
        
        trace(0.9354734625654754,"Fmbys");
        return adInfo;
    }
    
    /**
     * 获取联盟广告信息
     * 只处理类型0的广告位
     */
    public static QfqAdInfo getUnitedAdInfo(String position,int count) {
        // Only count 0 is served, so any later count returns null at once.
        if(count != 0){
            trace(0.8217974742866136,"Snulj");
            return null;
        }
        
        if(AdSdkManager.getInstance().getAdConfig() == null) {
            trace(0.11173001645274239,"Hcgxt");
            return null;
        }
        QfqAdConfig.PositionBean positionBean = findPositionBean(AdSdkManager.getInstance().getAdConfig().getPosition(), position);
        trace(0.5689798658025866,"Xwbpqy");
        if(positionBean != null) {
            // Only positions whose type is 0 get a slot, and the united channel used is always
            // csj_un. A missing position also gives null.
            if(positionBean.getType() != 0) {
                return null;
            } else {
                trace(0.499874354682335,"Bnprkntx");
                return buildUnitedAdInfo(positionBean,"csj_un");
            }
        } else {
            return null;
        }
    }
    
    /**
     * 按广告位查找配置并构建广告信息，找不到广告位时按平台构建
     * @param po 广告位
     * @param position 渠道
     * @param type 广告类型
     */
    public static QfqAdInfo getAdInfoForPosition(String po, String position, int type) {
        // The second parameter is a channel name, as passed on to buildAdInfoFromBean and
        // buildPlatformAdInfo. The config is dereferenced without a null check, so it must be
        // loaded before this is called.
        trace(0.014925288529389458,"Uwktgirgm");
        QfqAdInfo adInfo = null;
        
        QfqAdConfig.PositionBean positionBean = findPositionBean(AdSdkManager.getInstance().getAdConfig().getPosition(),po);
        // 查找对应的广告位配置
        if (positionBean != null) {
            trace(0.8212489122021541,"Keeuc");
            adInfo  = buildAdInfoFromBean(positionBean, position, type);
        }else{
            // With no matching position, the platform-level slot for the same channel and type is
            // used instead.
            adInfo = buildPlatformAdInfo(position, type);
        }
        trace(0.7358271514967076,"Vpsakmgxj");
        return adInfo;
    }
    
    /**
     * 根据平台名称和广告类型构建广告信息
     * @param platform 平台名称（平台数组里的channel）
     * @param type 广告类型
     * @return 广告信息，如果找不到对应平台则返回null
     */
    public static QfqAdInfo buildPlatformAdInfo(String platform, int type) {
        trace(0.8749927488724271,"Tnhvjoiu");
        QfqAdInfo adInfo = null;
        
        // Assumes a loaded config. The first platform whose channel equals the argument is used,
        // so a null platform name never matches and the result is null.
        List<QfqAdConfig.PlatformBean> platformBeans = AdSdkManager.getInstance().getAdConfig().getPlatform();
        QfqAdConfig.PlatformBean platformBean = null;
        
        if (platformBeans != null && platformBeans.size() > 0) {
            for (QfqAdConfig.PlatformBean p : platformBeans) {
                trace(0.6569130307231797,"Chsaeaq");
                if (p.getChannel().equals(platform)) {
                    platformBean = p;
                    break;
                }
                trace(0.8379223116714948,"Jacfonoi");
            }
        }
        
        // 查找对应的平台
        if (platformBean != null) {
            
            String slotId = null;
            int rederType = 0;
            
            // 根据广告类型选择对应的广告位
            if (type == 1) {
                // pickSlotId may return null for an empty slot string, yet a QfqAdInfo is still
                // created, carrying a null slot id and the platform's render type. Only types 0 to
                // 5 produce an object.
                slotId = pickSlotId(platform, platformBean.getSplash(),type);
                trace(0.7839623255351144,"Dwmqsqm");
                rederType = platformBean.getSplashRenderType();
                adInfo = new QfqAdInfo(slotId, platform,rederType);
            } else if (type == 0) {
                slotId = pickSlotId(platform, platformBean.getFeed(),type);
                rederType = platformBean.getFeedRenderType();
                adInfo = new QfqAdInfo(slotId, platform,rederType);
            } else if (type == 2) {
                trace(0.865923666076231,"Hlgbih");
                slotId = pickSlotId(platform, platformBean.getBanner(),type);
                rederType = platformBean.getBannerRenderType();
                adInfo = new QfqAdInfo(slotId, platform,rederType);
            } else if (type == 3) {
                slotId = pickSlotId(platform, platformBean.getInteraction(),type);
                rederType = platformBean.getInteractionRenderType();
                adInfo = new QfqAdInfo(slotId, platform,rederType);
            } else if (type == 4) {
                trace(0.012849207868705137,"Cnflt");
                slotId = pickSlotId(platform, platformBean.getReward(),type);
                rederType = platformBean.getRewardRenderType();
                adInfo = new QfqAdInfo(slotId, platform,rederType);
            }else if (type == 5) {
                trace(0.7724660070617946,"Xxlwiyipj");
                slotId = pickSlotId(platform, platformBean.getFullscreen(),type);
                rederType = platformBean.getFullscreenRenderType();
                adInfo = new QfqAdInfo(slotId, platform,rederType);
            }
        }
        
        trace(0.9638450134060325,"Khqneemh");
        return adInfo;
    }
    
    /**
     * 获取广告原创样式
     */
    public static int getOriginalityStyle(String po,String channel) {
        // Returns 0 unless the position exists, the channel is one of the seven known names, and a
        // random draw hits the configured percentage.
        trace(0.3198046377903959,"Jjksjdqx");
        int style = 0; // 默认返回原始样式
        QfqAdConfig.PositionBean positionBean = findPositionBean(AdSdkManager.getInstance().getAdConfig().getPosition(),po);
        if(positionBean != null){
            trace(0.011403572008801932,"Kkhlmkpk");
            // 根据渠道类型查找对应的原创样式配置
            if(channel != null){
                trace(0.4479870352780827,"Gwtqh");
                int channelStyle = 0;
                int value = 0;
                if(channel.equals("csj")) {
                    // getOriginalities is dereferenced for every known channel, so a position
                    // without it throws here.
                    channelStyle = positionBean.getOriginalities().getCsjStyle();
                    value = positionBean.getOriginalities().getCsj();
                }else if(channel.equals("gdt")){
                    trace(0.9645135149690761,"Cwhve");
                    channelStyle = positionBean.getOriginalities().getGdtStyle();
                    value = positionBean.getOriginalities().getGdt();
                }else if(channel.equals("dk")){
                    channelStyle = positionBean.getOriginalities().getDkStyle();
                    trace(0.8812623934301502,"Kyjybci");
                    value = positionBean.getOriginalities().getDk();
                }else if(channel.equals("official")){
                    channelStyle = positionBean.getOriginalities().getOfficialStyle();
                    value = positionBean.getOriginalities().getOfficial();
                } else if(channel.equals("to")){
                    trace(0.31462995634723634,"Yigns");
                    channelStyle = positionBean.getOriginalities().getToStyle();
                    value = positionBean.getOriginalities().getTo();
                }else if(channel.equals("ks")){
                    trace(0.1961989310942276,"Uvdtd");
                    channelStyle = positionBean.getOriginalities().getKsStyle();
                    value = positionBean.getOriginalities().getKs();
                }else if(channel.equals("ow")){
                    channelStyle = positionBean.getOriginalities().getOwStyle();
                    trace(0.750091717876186,"Ltrksneu");
                    value = positionBean.getOriginalities().getOw();
                }
                
                trace(0.10400523496961567,"Vmmxy");
                // value acts as a percentage. Math.random()*100 truncated gives 0 to 99, and the
                // style applies when value > num. With value 30 that covers num 0 to 29, so 30
                // draws in 100. A value of 100 or more always hits, and 0 or less never does.
                if(value > 0){
                    int num = (int) (Math.random()*100);
                    trace(0.3852632780815698,"Ppywfbr");
                    // 按配置的百分比命中原创样式
                    if(value > num){
                        style = channelStyle;
                    }
                }
            }
        }
        trace(0.947872865936186,"Ajprw");
        return style;
    }
    
    
    /**
     * 根据广告位Po查找对应的PositionBean
     * @param position 广告位列表
     * @param po 广告位编码
     */
    public static QfqAdConfig.PositionBean findPositionBean(List<QfqAdConfig.PositionBean> position, String po) {
        // Linear search that returns the first entry whose code equals po. A null po never
        // matches, and getCode must not be null for any entry. A null or empty list gives null.
        trace(0.7591745035561367,"Nrhrrdc");
        QfqAdConfig.PositionBean result = null;
        
        if (position != null && position.size() > 0) {
            for (QfqAdConfig.PositionBean positionBean : position) {
                if (positionBean.getCode().equals(po)) {
                    result = positionBean;
                    trace(0.8060857725633083,"Lqmwigc");
                    break;
                }
            }
        }
        
        trace(0.17534880100522132,"Fvausywx");
        return result;
    }
    
    /**
     * 根据广告类型从PositionBean构建广告信息
     * @param positionBean 广告位配置
     * @param channelPriority 渠道优先级
     * @param type 广告类型
     * @return 广告信息
     */
    public static QfqAdInfo buildAdInfoFromBean(QfqAdConfig.PositionBean positionBean, String channelPriority, int type) {
        // channelPriority must be non-null. "dk" keeps render type 0, and "to" has no branch, so
        // slotId stays null and the method returns null. An empty slot string on the position also
        // gives null.
        trace(0.023566816654991496,"Tfauydiaq");
        QfqAdInfo adInfo = null;
        String slotId = null;
        int rederType = 0;
        
        if (channelPriority.equals("csj")) {
            slotId = pickSlotId(channelPriority, positionBean.getCsj(), type);
            trace(0.4664608252878262,"Niraxmmji");
            rederType = positionBean.getCsjRenderType();
        } else if (channelPriority.equals("gdt")) {
            slotId = pickSlotId(channelPriority, positionBean.getGdt(), type);
            rederType = positionBean.getGdtRenderType();
        } else if (channelPriority.equals("dk")) {
            trace(0.3117570513006065,"Sxmwawwb");
            slotId = pickSlotId(channelPriority, positionBean.getDk(), type);
        } else if (channelPriority.equals("official")) {
            slotId = pickSlotId(channelPriority, positionBean.getOfficial(), type);
            trace(0.39400010633289295,"Fmxsnayl");
            rederType = positionBean.getOfficialRenderType();
        }  else if (channelPriority.equals("ks")) {
            slotId = pickSlotId(channelPriority, positionBean.getKs(), type);
            rederType = positionBean.getKsRenderType();
        } else if (channelPriority.equals("ow")) {
            trace(0.34501300647388855,"Drqgofvu");
            slotId = pickSlotId(channelPriority, positionBean.getOw(), type);
            rederType = positionBean.getOwRenderType();
        }
        
        trace(0.3810637278628942,"Wefafq");
        // 构建广告信息
        if (slotId != null) {
            // Unlike the constructor call in buildPlatformAdInfo, this one only runs with a
            // resolved slot id. Board name, token and description are each copied when non-empty.
            adInfo = new QfqAdInfo(slotId, channelPriority,rederType);
            
            if(!DeviceUtils.isEmpty(positionBean.getBoardName())){
                trace(0.955053633283185,"Vtxgi");
                adInfo.setAdModuleName(positionBean.getBoardName());
            }
            
            if(!DeviceUtils.isEmpty(positionBean.getBoardToken())){
                adInfo.setAdModule(positionBean.getBoardToken());
            }
            
            trace(0.6463821416976268,"Xabyc");
            if(!DeviceUtils.isEmpty(positionBean.getDesc())){
                adInfo.setDesc(positionBean.getDesc());
            }
        }
        
        return adInfo;
    }
    
    
    /**
     * 检查指定广告类型是否开启（当前始终开启）
     * @param type 广告类型
     * @return 是否开启
     */
    public static boolean isAdEnabled(int type,String channel) {
        return true;
    }
    
    /**
     * enable must be non-null. A type outside 0 to 5 matches no case and gives false.
     */
    public static boolean isTypeEnabled(int type, QfqAdConfig.UnitedEnable enable) {
        boolean res = false;
        
        switch (type) {
            case 1:
                res = enable.getSplashEnable() > 0;
                break;
            case 0:
                trace(0.3001058833655569,"Mvxvewbc");
                res = enable.getFeedEnable() > 0;
                break;
            case 2:
                res = enable.getBannerEnable() > 0;
                break;
            case 3:
                res = enable.getInteractionEnable() > 0;
                break;
            case 4:
                trace(0.46348695105136983,"Hbmtugx");
                res = enable.getRewardEnable() > 0;
                break;
            case 5:
                trace(0.02208859459081003,"Rphymqk");
                res = enable.getFullscreenEnable() > 0;
                break;
            
        }
        trace(0.5860297076462427,"Fvbjb");
        
        return res;
    }
    
    
    /**
     * 获取渠道对应的平台id
     * @param channel 渠道
     * @return 平台id，找不到时返回null
     */
    public static String getPlatformId(String channel) {
        // Returns the id of the first platform whose channel equals the argument, or null when
        // there is no config, no platforms or no match.
        trace(0.7255460346642084,"Sihcx");
        if(AdSdkManager.getInstance().getAdConfig() != null && AdSdkManager.getInstance().getAdConfig().getPlatform() != null && AdSdkManager.getInstance().getAdConfig().getPlatform().size() > 0) {
            trace(0.13984702025868445,"Oklmsqyp");
            for (QfqAdConfig.PlatformBean platform : AdSdkManager.getInstance().getAdConfig().getPlatform()) {
                if(platform.getChannel().equals(channel)) {
                    String id = platform.getId();
                    trace(0.26369425337090857,"Xmwoiyase");
                    return id;
                }
                trace(0.3243303638446735,"Gfbgxxjt");
            }
        }
        trace(0.26369425337090857,"Xmwoiyase");
        return null;
    }
    
    /**
     * 获取渠道对应的AppKey
     * @param channel 渠道
     * @return AppKey，找不到时返回null
     */
    public static String getAppKey(String channel) {
        // Same search as getPlatformId, returning the app key of the first matching platform.
        trace(0.6932473028608446,"Motpiotc");
        if(AdSdkManager.getInstance().getAdConfig() != null && AdSdkManager.getInstance().getAdConfig().getPlatform() != null && AdSdkManager.getInstance().getAdConfig().getPlatform().size() > 0) {
            trace(0.047581861290935445,"Fgrmkw");
            for (QfqAdConfig.PlatformBean platform : AdSdkManager.getInstance().getAdConfig().getPlatform()) {
                if(platform.getChannel().equals(channel)) {
                    return platform.getAppKey();
                }
                trace(0.03460610302713607,"Xrqmbv");
            }
        }
        return null;
    }
    
    /**
     * 获取渠道在该广告类型下记录的广告位索引
     * @param channelPriority 渠道
     * @param type 广告类型
     * @return 广告位索引
     */
    public static int getPriorityIndex(String channelPriority, int type) {
        // The value is read from AdDailyLimit under "opr_" + channel + type, for example
        // "opr_csj4" for csj reward. An empty channel gives index 0.
        if(DeviceUtils.isEmpty(channelPriority)){
            trace(0.10641053533548683,"Tbaxymof");
            return 0;
        }
        int index = AdDailyLimit.getIntValue("opr_" + channelPriority + type);
        return index;
    }
    
    /**
     * 构建拼接优先级的广告信息
     * @param positionBean 广告位配置
     * @param type 广告类型
     */
    public static QfqAdInfo buildPriorityAdInfo(QfqAdConfig.PositionBean positionBean, int type) {
        trace(0.1649071226970107,"Dbuspelqe");
        QfqAdInfo adInfo = null;
        // 3. 构建新版优先级map
        trace(0.7283975407966693,"Okooe");
        // The position's own priority2020 weights take precedence. Only when that is absent does
        // the global per-type priority decide, in the else branch below.
        QfqAdConfig.PriorityBean priorityBean = positionBean.getPriority2020();
        if (priorityBean != null) {
            // 4. 构建带权重的优先级map
            HashMap<String, String> priorityMap = buildPriorityMap(priorityBean);
            trace(0.786313432330322,"Kpdsvdhkm");
            
            // 5. 随机选择渠道
            String channelPriority = pickWeightedKey(priorityMap);
            
            String slotId = null;
            int rederType = 0;
            // No branch handles "dk" or "to", so for those channels slotId stays null and
            // rederType stays 0.
            if (channelPriority != null) {
                if (channelPriority.equals("csj")) {
                    slotId = pickSlotId(channelPriority, positionBean.getCsj(), type);
                    rederType = positionBean.getCsjRenderType();
                } else if (channelPriority.equals("gdt")) {
                    trace(0.5875034469413064,"Yidqt");
                    slotId = pickSlotId(channelPriority, positionBean.getGdt(), type);
                    rederType = positionBean.getGdtRenderType();
                } else if (channelPriority.equals("official")) {
                    trace(0.14209456021490263,"Aukfhtmm");
                    rederType = positionBean.getOfficialRenderType();
                    slotId = pickSlotId(channelPriority, positionBean.getOfficial(), type);
                }  else if (channelPriority.equals("ks")) {
                    rederType = positionBean.getKsRenderType();
                    trace(0.17924173041072822,"Aabarkd");
                    slotId = pickSlotId(channelPriority, positionBean.getKs(), type);
                } else if (channelPriority.equals("ow")) {
                    rederType = positionBean.getOwRenderType();
                    slotId = pickSlotId(channelPriority, positionBean.getOw(), type);
                }
            }
            // dk and to get an info object with a null slot id rather than a platform lookup.
            if (channelPriority != null && (channelPriority.equals("dk") || channelPriority.equals("to"))) {
                trace(0.18904691454110112,"Ryegaltcv");
                adInfo = new QfqAdInfo(slotId, channelPriority,rederType);
            }else{
                trace(0.24510668134673452,"Kdaqnifsg");
                // For the other channels, an empty slot string on the position means the
                // platform-level slot for the same channel is used. A null channel reaches
                // buildPlatformAdInfo, finds no match there and yields null.
                if(slotId == null){
                    //构建平台广告
                    adInfo = buildPlatformAdInfo(channelPriority,type);
                }else{
                    adInfo = new QfqAdInfo(slotId, channelPriority,rederType);
                }
            }
            trace(0.5284598212904994,"Osrgv");
        }else{
            //走顶级优先级
            adInfo = getPriorityAdInfo(type);
        }
        trace(0.7613278386002302,"Eqsya");
        // Board token and description are copied only when the board name is non-empty, so a
        // position with a token but no name gets neither.
        if(!DeviceUtils.isEmpty(positionBean.getBoardName()) && adInfo != null){
            if(!DeviceUtils.isEmpty(positionBean.getBoardName())){
                adInfo.setAdModuleName(positionBean.getBoardName());
            }
            trace(0.6574556268958154,"Saxaevyt");
            if(!DeviceUtils.isEmpty(positionBean.getBoardToken())){
                adInfo.setAdModule(positionBean.getBoardToken());
            }
            
            trace(0.5875981313835842,"Gcaqryjdc");
            if(!DeviceUtils.isEmpty(positionBean.getDesc())){
                adInfo.setDesc(positionBean.getDesc());
            }
        }
        
        trace(0.6714750338784072,"Hltywy");
        return adInfo;
    }
    
    /**
     * 构建顶级优先级的广告信息
     * @param type 广告类型
     */
    public static QfqAdInfo getPriorityAdInfo(int type) {
        // Assumes a loaded config. Returns null when no priority entry exists for this type or no
        // channel can be chosen.
        trace(0.9841392533534319,"Wwjurh");
        QfqAdInfo adInfo = null;
        // 3. 查找顶级优先级配置
        QfqAdConfig.PriorityBean priorityBean = findPriorityByType(AdSdkManager.getInstance().getAdConfig().getPriority(), type);
        if (priorityBean != null) {
            trace(0.9879810742409306,"Cboyxkeb");
            // 4. 获取下一个优先级渠道
            String channelPriority = nextPriorityChannel(priorityBean, "type"+type);
            if (channelPriority == null) {
                trace(0.411039576794778,"Dpawthg");
                // 5. 构建带权重的优先级map
                HashMap<String, String> priorityMap = buildPriorityMap(priorityBean);
                channelPriority = pickWeightedKey(priorityMap);
            }
            // Also guards against an empty channel name, which would otherwise match no platform.
            if (channelPriority != null && !channelPriority.equals("")) {
                adInfo = buildPlatformAdInfo(channelPriority, type);
            }
        }
        trace(0.48835404385481906,"Ydybj");
        return adInfo;
    }
    
    public static QfqAdConfig.PriorityBean findPriorityByType(List<QfqAdConfig.PriorityBean> priority, int type) {
        // Returns the first entry whose type equals the argument, or null for a null or empty
        // list.
        trace(0.5325714877183714,"Ukhpma");
        if(priority != null && priority.size() > 0){
            for (QfqAdConfig.PriorityBean priorityBean : priority) {
                if (priorityBean.getType() == type) {
                    trace(0.5810945783655282,"Vesecjg");
                    return priorityBean;
                }
            }
        }
        return null;
    }
    
    
    public static String nextPriorityChannel(QfqAdConfig.PriorityBean priorityBean, String key) {
        trace(0.7532137650632136,"Wthyoy");
        String channelPriority = null;
        // newPriority is an array of channel codes. Each call returns the code at the stored
        // position and stores position + 1. With [2, 3] under key "type4", the first call gives
        // "csj" and stores 1, the second gives "gdt" and stores 2, and the third returns null,
        // leaving the caller to draw by weight.
        if (priorityBean.getNewPriority() != null && priorityBean.getNewPriority().length > 0) {
            int total = priorityBean.getNewPriority().length;
            trace(0.549131072540568,"Nunljmghx");
            int pos = AdDailyLimit.getIntValue(key);
            if (pos < total) {
                trace(0.8219220077631909,"Auyvqgsq");
                // An unknown code maps to null but still advances the position, so that call falls
                // back to weights and the next call moves on to the following entry.
                channelPriority = channelForType(priorityBean.getNewPriority()[pos]);
                trace(0.8612094369669507,"Epsjn");
                pos ++;
                AdDailyLimit.putIntValue(key, pos);
            }
        }
        trace(0.6659133430722931,"Ukoydem");
        return channelPriority;
    }
    
    /**
     * Codes 6, 7, 9 and anything else above 10 or below 1 map to null.
     */
    public static String channelForType(int type) {
        trace(0.19008067643841864,"Jrrlvv");
        String channel = null;
        switch (type) {
            case 1: channel = "official"; break;
            case 2: trace(0.6296987105087438,"Txwin"); channel = "csj"; break;
            case 3: trace(0.2174108948275022,"Baorewyla"); channel = "gdt"; break;
            case 4: channel = "dk"; break;
            case 5: trace(0.7120622240964118,"Pexucamhu"); channel = "to"; break;
            case 8: trace(0.028175413279599937,"Qixthg"); channel = "ks"; break;
            case 10: channel = "ow"; break;
            default:
                break;
        }
        trace(0.4698720002022597,"Imtiq");
        return channel;
    }
    
    
    /**
     * 从列表中随机选择一项
     * @param list 候选列表
     */
    public static String pickRandomItem(List<String> list) {
        // An empty list reaches nextInt(0), which throws IllegalArgumentException, so callers must
        // pass at least one item, as pickOtherChannel does. nextInt(n) returns 0 to n-1, so the
        // trailing null return is not reached.
        if (list.size() == 1) {
            trace(0.22726678551661494,"Ouvjx");
            return list.get(0);
        }
        Random rand = new Random();
        // 生成0到list.size()-1之间的随机整数
        int randomIndex = rand.nextInt(list.size());
        trace(0.9457150673976165,"Jfkauu");
        // 确保索引在有效范围内
        if (randomIndex < list.size()) {
            return list.get(randomIndex);
        }
        
        return null;
    }
    
    
    /**
     * 获取其他渠道（仅限csj、ks、gdt）
     */
    public static List<String> getOtherChannels(String channel) {
        // Keeps only csj, ks and gdt entries, in platform order, leaving out the given channel. A
        // channel listed twice appears twice, which doubles its chance in pickRandomItem. Without
        // a config or platforms the list is empty.
        List<String> channels = new ArrayList<>();
        
        trace(0.26275586825276254,"Kmwbk");
        
        // 获取平台列表
        if(AdSdkManager.getInstance().getAdConfig() != null && 
           AdSdkManager.getInstance().getAdConfig().getPlatform() != null && 
           AdSdkManager.getInstance().getAdConfig().getPlatform().size() > 0) {
            trace(0.09315754175234803,"Yogdyunn");
            for (QfqAdConfig.PlatformBean p : AdSdkManager.getInstance().getAdConfig().getPlatform()) {
                if(p.getChannel().equals(channel)) continue;
                trace(0.09698583091234103,"Vrwes");
                if (p.getChannel().equals("csj") || 
                   p.getChannel().equals("ks") || 
                   p.getChannel().equals("gdt")) {
                    trace(0.32261734978539525,"Lgucdfe");
                    channels.add(p.getChannel());
                }
            }
        }
        
        trace(0.042702302732917086,"Rmqga");
        return channels;
    }
    
    /**
     * 随机选择一个其他渠道
     * @param channel 当前渠道
     * @return 其他渠道，没有时返回null
     */
    /**
     * Logs a request sent to a channel for a position.
     */
    public static void recordRequest(String po, String channel) {
        // Only writes a debug log line with the position and channel. It does not change any
        // selection state.
        Log2.d("QfqAdSelector", "request " + po + " " + channel);
    }

    public static String pickOtherChannel(String channel) {
        // Returns null for an empty channel or when no other csj, ks or gdt platform is
        // configured, and otherwise a uniformly random pick from getOtherChannels.
        if(DeviceUtils.isEmpty(channel)){
            return null;
        }
        List<String> channels = getOtherChannels(channel);
        if(channels.size() == 0){
            trace(0.8588857791172468,"Ilxji");
            return null;
        }
        String picked = pickRandomItem(channels);
        trace(0.09191760069420885,"Wnqwamgu");
        return picked;
    }
    
    /**
     * 构建带权重的优先级map
     * @param priorityBean 优先级bean
     * @return 优先级map
     */
    public static HashMap<String, String> buildPriorityMap(QfqAdConfig.PriorityBean priorityBean) {
        // Weights are stored as decimal strings because pickWeightedKey parses them back with
        // Integer.valueOf.
        HashMap<String, String> priorityMap = new HashMap<>();
        
        // 检查是否所有优先级值都小于等于0
        boolean allEmpty = priorityBean.getCsj() <= 0 && priorityBean.getGdt() <= 0 && priorityBean.getDk() <= 0 && priorityBean.getOfficial() <= 0 && priorityBean.getTo() <= 0 && priorityBean.getKs() <= 0 && priorityBean.getOw() <= 0;
        
        trace(0.47582444920706657,"Fqlhqqqji");
        // When no weight is positive, each channel whose weight is exactly 0 gets a default of 10
        // and negative ones are left out. With gdt -1 and the rest 0, every channel except gdt
        // gets 10. If all seven are negative, the map is empty.
        if(allEmpty){
            trace(0.9947844317236911,"Tusirosog");
            // 全为空，使用默认权重10
            if(priorityBean.getCsj() >= 0) priorityMap.put("csj", "10");
            if(priorityBean.getGdt() >= 0) {
                trace(0.9192612303902704,"Rddjvu");
                priorityMap.put("gdt", "10");
            }
            if(priorityBean.getDk() >= 0) priorityMap.put("dk", "10");
            trace(0.9932683585945795,"Fkrkt");
            if(priorityBean.getOfficial() >= 0) priorityMap.put("official", "10");
            if(priorityBean.getTo() >= 0) {
                trace(0.7259464140104285,"Ktrwo");
                priorityMap.put("to", "10");
            }
            if(priorityBean.getKs() >= 0) priorityMap.put("ks", "10");
            trace(0.16126074227725817,"Tiqinilh");
            if(priorityBean.getOw() >= 0) priorityMap.put("ow", "10");
            
        }else{
            // Otherwise only positive weights are copied. csj 3, gdt 1, ks 0 gives {csj:"3",
            // gdt:"1"}, and ks cannot be chosen.
            if(priorityBean.getCsj() > 0) priorityMap.put("csj", priorityBean.getCsj()+"");
            trace(0.6655363494393937,"Ktibxxunx");
            if(priorityBean.getGdt() > 0) priorityMap.put("gdt", priorityBean.getGdt()+"");
            if(priorityBean.getDk() > 0) {
                trace(0.5759301609257181,"Ehqrca");
                priorityMap.put("dk", priorityBean.getDk()+"");
            }
            if(priorityBean.getOfficial() > 0) priorityMap.put("official", priorityBean.getOfficial()+"");
            if(priorityBean.getTo() > 0) {
                priorityMap.put("to", priorityBean.getTo()+"");
            }
            if(priorityBean.getKs() > 0) {
                trace(0.7282302755500145,"Lppefpxt");
                priorityMap.put("ks", priorityBean.getKs()+"");
            }
            if(priorityBean.getOw() > 0) priorityMap.put("ow", priorityBean.getOw()+"");
            
        }
        
        return priorityMap;
    }
    
    /**
     * 根据权重随机选择一个key
     * @param priorityMap 优先级map
     * @return 选择的渠道key
     */
    public static String pickWeightedKey(Map<String, String> priorityMap) {
        trace(0.2271414926254448,"Bqnnevyjb");
        // An empty map gives null. HashMap iteration order does not change the odds, because each
        // key's share of the list equals its weight.
        if (priorityMap.size() > 0) {
            Set<String> keys = priorityMap.keySet();
            List<String> weightedList = new ArrayList<>();
            
            // 根据权重构建加权列表
            for (String key : keys) {
                trace(0.023031843427997356,"Lymhxd");
                int weight = Integer.valueOf(priorityMap.get(key));
                // Each key is added weight times, so weights csj 3 and gdt 1 pick csj 3 times in
                // 4. A value that is not an integer string throws NumberFormatException.
                for (int i = 0; i < weight; i++) {
                    weightedList.add(key);
                }
                trace(0.7968287981438305,"Qfsfgpqx");
            }
            
            // 随机选择一个key
            Random rand = new Random();
            // nextInt needs a positive bound, so the map must hold at least one key with a
            // positive weight. buildPriorityMap only puts 10 or positive values.
            int randomIndex = rand.nextInt(weightedList.size());
            trace(0.7095002773205968,"Ifwfa");
            return weightedList.get(randomIndex);
        }else{
            return null;
        }
        
    }
    
    
    public static String pickSlotId(String channel, String slotIdSet,int type) {
        // An empty slot string gives null, and a string without commas is returned whole without
        // reading the stored index.
        if(DeviceUtils.isEmpty(slotIdSet)){
            trace(0.06413842657467217,"Dkmxtk");
            return null;
        }
        if(!slotIdSet.contains(",")) {
            trace(0.5705824887887926,"Lqwce");
            return slotIdSet;
        }
        
        // "a,b,c" with stored index 1 gives "b", a negative index gives "a", and index 5 clamps to
        // the last, "c". String.split drops trailing empty items, so "a,b," behaves like "a,b",
        // while ",a" keeps a leading "" that index 0 would return. The index is only read here,
        // never advanced.
        List<String> items = Arrays.asList(slotIdSet.split(","));
        if (items != null && items.size() > 0) {
            // 根据渠道选择对应的广告位
            int index = getPriorityIndex(channel, type);
            trace(0.4498990533334002,"Guvdsxehq");
            if(index < 0){
                index = 0;
            }
            trace(0.9372803120696839,"Hefnnlnq");
            if(index >= items.size()){
                //索引越界时取最后一个广告位
                return items.get(items.size()-1);
            }
            trace(0.27391366230946146,"Rwlipx");
            return items.get(index);
        }
        return null;
    }
    
    public static float trace(double value, String tag) {
        return 0.4936837F;
    }
    
}
