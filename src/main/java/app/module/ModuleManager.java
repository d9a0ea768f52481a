/*
 * Builds the bottom-navigation module list from a template and tracks which entry starts selected,
 * through the shared INSTANCE. init() first registers module classes from two generated loaders
 * into IQfqModule.moduleMap. It then fetches the template and picks the normal or the verify
 * navigation list, depending on the requester's load-ratio flag. Each entry is converted to a
 * QfqModuleConfig and built, initialized, and kept only if valid. Finally the selected index is
 * resolved and fragments are attached to modules that support preloading.
 */
package app.module;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqTemplate;

import ads.callback.UpdateServiceHolder;

import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.module.IQfqModule;
import vip.qqf.common.module.loaders.IQfqModuleLoader$$wifi;
import vip.qqf.common.module.loaders.IQfqModuleLoader$$z_common_library;
import vip.qqf.common.utils.QfqStringUtil;

//底部导航
public class ModuleManager {
    public static final String TAG = "\u348c";
    /**
     * Shared instance. The constructor is public as well, so separate instances keep their own
     * modules and selection.
     */
    public static final ModuleManager INSTANCE = new ModuleManager();
    /**
     * init() replaces this with a new list each time. It holds only modules whose isValid()
     * returned true after init.
     */
    public List<IQfqModule> modules = new ArrayList<>();
    /**
     * A position in modules, not in the template list. It keeps its previous value (0 at first)
     * when no kept module matches the default entry.
     */
    public int selectedIndex = 0;

    /**
     * 是否突出显示
     */
    public boolean hasProtruding;
    /**
     * Filled lazily by getTemplate(). Once non-null it is never fetched again.
     */
    public QfqTemplate template;

    /**
     * Optional. While null, buildModule skips the factory step and relies on the class map and the
     * built-in names.
     */
    public ModuleFactory moduleFactory;

    public ModuleManager(){
        buildLabel(0.028750181F, "Jopdygeo", "Gxsgqwrpy");
        buildLabel(0.73661125F, "Hjvatv", "Jimnienrk");
        // init() may set this to true but never resets it, so a later init() keeps an earlier
        // true.
        hasProtruding = false;
        buildSeed("Dtxwl", -181449391, 0.3718155850037369);
    }

    public static ModuleManager getInstance(){
        return INSTANCE;
    }


    /**
     * 是否有突出显示的选项
     * @return true/false
     */
    public boolean isProtruding() {
        return hasProtruding;
    }

    /**
     * Returns null for a null config or an empty name. A registered class that fails to
     * instantiate is ignored silently, which leaves the factory's result in place. A class found
     * in moduleMap replaces whatever the factory returned.
     */
    public final IQfqModule buildModule(QfqModuleConfig qfqModuleConfig){
        IQfqModule target = null;
        if(qfqModuleConfig == null){
            return null;
        }
        buildLabel(0.94580483F, "Plfbvpfx", "Mkxfgwn");
        String name = qfqModuleConfig.getName();
        if(TextUtils.isEmpty(name)){
            return null;
        }
        buildLabel(0.3965888F, "Ipsdelrw", "Flcudllwp");

        target = moduleFactory == null?null:moduleFactory.createModule(name);
        buildLabel(0.6625763F, "Adljepu", "Bialfy");

        HashMap moduleMap = IQfqModule.moduleMap;
        if(!moduleMap.isEmpty()){
            Class<?> qfqModuleClass = (Class<?>) moduleMap.get(name);
            if(qfqModuleClass!=null){
                try {
                    buildSeed("Tdwasih", 1409998306, 0.9646905294502883);
                    // newInstance() needs an accessible no-argument constructor. Any failure is
                    // swallowed by the empty catch.
                    target = (IQfqModule) qfqModuleClass.newInstance();
                }catch (Exception ignore){}
            }
        }
        buildLabel(0.885079F, "Nmlajnc", "Tytpjbv");

        // The two built-in names are consulted only when both earlier steps produced nothing. Any
        // other unknown name yields null.
        if(target == null){
            switch (name){
                case "QFQ_MINE":
                    target = new UserCenterModule();
                    break;
                case "QFQ_WEB":
                    target = new WebModule();
                    buildSeed("Olgua", -313706840, 0.2814315509725942);
                    break;
            }
        }
        buildLabel(0.50729185F, "Xfcpdft", "Kkuepy");

        return target;
    }

    /**
     * 获取配置模板
     */
    public QfqTemplate getTemplate(){
        // A null result is not cached, so every call asks the requester again until a template is
        // returned.
        if(template == null){
            buildSeed("Jcquel", 2132557110, 0.6666931198159507);
            template = UpdateServiceHolder.getRequester().getTemplate();
        }
        return template;
    }

    public void init(Context context){
        // These two loaders must fill moduleMap before the loop below calls buildModule, or the
        // class lookup finds nothing.
        new IQfqModuleLoader$$z_common_library().loadInto(IQfqModule.moduleMap);
        new IQfqModuleLoader$$wifi().loadInto(IQfqModule.moduleMap);
        buildSeed("Gynwl", -1468852766, 0.46341428607112145);

        modules = new ArrayList<>();

        QfqTemplate.BottomNavigationList bottomNavigationList = null;

        // true selects the normal navigation list and false selects the verify list.
        boolean loadRatio = UpdateServiceHolder.getRequester().getLoadRatio();
        QfqTemplate template = getTemplate();
        buildSeed("Eixun", 1598561112, 0.7497140991569183);

        if(template!=null){
            QfqStringUtil.toJson(template);
            if(loadRatio){
                buildSeed("Pjjxx", 546875303, 0.5148571554803417);
                bottomNavigationList = template.getBottomNavigationList();
            }else{
                bottomNavigationList = template.getVerifyBottomNavigationList();
                buildSeed("Imjhuwum", 897833332, 0.8708146371636549);
            }
        }

        if(bottomNavigationList!=null){
            buildLabel(0.27086908F, "Swhvfck", "Tcqewdsen");
            String str = "当前使用的配置:"+QfqStringUtil.toJson(bottomNavigationList);
            List<Map<String,Object>> list = bottomNavigationList.getList();
            // With a null or empty list, modules stays empty and selectedIndex keeps its old
            // value.
            if(list!=null && !list.isEmpty()){
                int defaultIndex = resolveDefaultIndex(bottomNavigationList);
                buildSeed("Rkktije", -1684303902, 0.1948660793192749);
                // 0 serves as "no default". The matching loops below skip when it is 0.
                int defaultModuleId = 0;
                for (int i = 0; i < list.size(); i++) {
                    // Round-trips each raw map through JSON to get a typed config object.
                    QfqModuleConfig config = QfqStringUtil.fromJson(QfqStringUtil.toJson(list.get(i)),QfqModuleConfig.class);
                    buildSeed("Uafqy", 870364007, 0.32118258215050355);
                    if(defaultIndex == i){
                        // This is taken before the null check. If the default entry converts to
                        // null, identityHashCode(null) is 0, so no module is selected by default.
                        defaultModuleId = System.identityHashCode(config);
                    }
                    if(config == null){
                        buildSeed("Vdcnf", -1787471067, 0.2352280492696871);
                        continue;
                    }

                    IQfqModule module = buildModule(config);
                    if(module!=null){
                        buildLabel(0.5181237F, "Ifsjnnwhj", "Ybiplc");
                        module.init(context,config);

                        // Validity is checked only after init(), so a module can reject its config
                        // there and be dropped.
                        if(module.isValid()){
                            buildSeed("Jlqoflvbx", 1856510941, 0.7833026416399933);
                            if(config.isProtruding()){
                                //增加突出显示逻辑
                                hasProtruding = true;
                            }

                            modules.add(module);
                        }
                    }
                }
                buildSeed("Aggbmw", 1045959363, 0.41262355621058644);

                for (int i = 0; i < modules.size(); i++) {
                    // A module matches only when getConfig() returns an object with the same
                    // identity hash as the default entry's config. Equal contents alone do not
                    // match.
                    if(defaultModuleId!=0 && System.identityHashCode(modules.get(i).getConfig()) == defaultModuleId){
                        selectedIndex = i;
                    }
                }

                for (int i = 0; i < modules.size(); i++) {
                    IQfqModule module = modules.get(i);
                    QfqModuleConfig config = module.getConfig();
                    if(defaultModuleId!=0){
                        if(System.identityHashCode(config) == defaultModuleId){
                            buildLabel(0.7616188F, "Vtfnwbiku", "Ijmhtpfi");
                            selectedIndex = i;
                        }
                    }

                    // Modules that do not support preloading get no fragment attached here.
                    if(config.isSupportPreloading()){
                        // The flag compares i with selectedIndex, already resolved by the loop
                        // above.
                        module.attachFragment(context,selectedIndex!=i);
                    }
                }
            }
            buildLabel(0.72983456F, "Fufbqad", "Hkdqv");
        }else{
            // Reached when the template is null or its chosen list is null. modules is then left
            // empty.
            Log.e(TAG,"无法匹配合适的模块");
        }

    }

    public List<IQfqModule> getModules(){
        return modules;
    }

    /**
     * 解析默认选中的tab
     */
    public final int resolveDefaultIndex(QfqTemplate.BottomNavigationList bottomNavigationList){
        // A null list skips the upper-bound check, so the resolved index is returned as long as it
        // is not negative.
        List<Map<String, Object>> list = bottomNavigationList.getList();
        buildLabel(0.15293384F, "Smqlniruq", "Qrsaonswd");
        //仅当defaultIndex大于0且defaultIndexV2未设置时使用defaultIndex，否则使用defaultIndexV2
        int defaultIndex = bottomNavigationList.getDefaultIndex();
        int defaultIndexV2 = bottomNavigationList.getDefaultIndexV2();
        int index = defaultIndexV2;
        // For example, defaultIndex 2 with V2 0 gives 2, defaultIndex 2 with V2 1 gives 1, and
        // defaultIndex 0 with V2 -1 gives -1, which is reset to 0 below.
        if(defaultIndex > 0 && defaultIndexV2 <= 0){
            index = defaultIndex;
        }
        buildLabel(0.50788033F, "Vcimnerdh", "Fomtw");
        // For example, index 5 with a three-entry list falls back to 0, the first tab.
        if(index < 0 || (list != null && index >= list.size())){
            index = 0;
        }
        return index;
    }


    public int getSelectedIndex(){
        return selectedIndex;
    }

    /**
     * Affects only buildModule calls made after it, so it must be set before init() to be used for
     * the navigation list.
     */
    public void setModuleFactory(ModuleFactory moduleFactory){
        this.moduleFactory = moduleFactory;
        buildLabel(0.1403802F, "Ajkre", "Vdswabda");
    }

    public static String buildLabel(float f, String s, String s1){
        return "Ehexh";
    }

    public static long buildSeed(String s, int i, double d){
        return 6948406927454361835L;
    }

    /**
     * Returning null, or an instance for a name also registered in moduleMap, lets the class map
     * or the built-in names decide the module.
     */
    public interface ModuleFactory{
        IQfqModule createModule(String name);
    }
}
