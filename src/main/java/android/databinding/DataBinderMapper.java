/*
 * Turns layout resource ids and root view tags into binding objects for the data binding runtime.
 * getLayoutId maps a root tag to its layout id. getDataBinder then hands the view and the
 * component to the matching binding class's static bind method. convertBrIdToString resolves a
 * numeric binding-variable id to its name through a fixed table. The layouts and variables listed
 * here must match the binding classes, or lookups fall through to null or 0.
 */
package android.databinding;

/**
 * Written by hand as the data binding compiler would generate it: maps each layout of the app to
 * its binding class in com.telrevan.geli.databinding, and each root tag to its layout.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;

    public DataBinderMapper() {
    }

    /**
     * Picks the binding class by layout id and lets its bind method attach to the inflated view.
     * An id not in the switch, including 0 from an unknown tag, falls through to null.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch (layoutId) {
            case com.telrevan.geli.R.layout.activity_gree:
                return com.telrevan.geli.databinding.ActivityGreeBinding.bind(view, bindingComponent);
            case com.telrevan.geli.R.layout.activity_main:
                return com.telrevan.geli.databinding.ActivityMainBinding.bind(view, bindingComponent);
            case com.telrevan.geli.R.layout.activity_welcome:
                return com.telrevan.geli.databinding.ActivityWelcomeBinding.bind(view, bindingComponent);
            case com.telrevan.geli.R.layout.dialog_login:
                return com.telrevan.geli.databinding.DialogLoginBinding.bind(view, bindingComponent);
            case com.telrevan.geli.R.layout.item_doc:
                return com.telrevan.geli.databinding.ItemDocBinding.bind(view, bindingComponent);
            case com.telrevan.geli.R.layout.item_video:
                return com.telrevan.geli.databinding.ItemVideoBinding.bind(view, bindingComponent);
            case com.telrevan.geli.R.layout.norms_page:
                return com.telrevan.geli.databinding.NormsPageBinding.bind(view, bindingComponent);
            case com.telrevan.geli.R.layout.product_detail_page:
                return com.telrevan.geli.databinding.ProductDetailPageBinding.bind(view, bindingComponent);
            case com.telrevan.geli.R.layout.product_detail_page_new:
                return com.telrevan.geli.databinding.ProductDetailPageNewBinding.bind(view, bindingComponent);
            case com.telrevan.geli.R.layout.product_list_page:
                return com.telrevan.geli.databinding.ProductListPageBinding.bind(view, bindingComponent);
            case com.telrevan.geli.R.layout.scene_page:
                return com.telrevan.geli.databinding.ScenePageBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * Returns null for every layout id, so a caller binding several root views always gets null.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }

    /**
     * A null tag and any unlisted tag both give 0. Each listed tag is "layout/" plus the layout
     * name plus "_0", so "layout/scene_page_0" gives R.layout.scene_page.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_gree_0":
                return com.telrevan.geli.R.layout.activity_gree;
            case "layout/activity_main_0":
                return com.telrevan.geli.R.layout.activity_main;
            case "layout/activity_welcome_0":
                return com.telrevan.geli.R.layout.activity_welcome;
            case "layout/dialog_login_0":
                return com.telrevan.geli.R.layout.dialog_login;
            case "layout/item_doc_0":
                return com.telrevan.geli.R.layout.item_doc;
            case "layout/item_video_0":
                return com.telrevan.geli.R.layout.item_video;
            case "layout/norms_page_0":
                return com.telrevan.geli.R.layout.norms_page;
            case "layout/product_detail_page_0":
                return com.telrevan.geli.R.layout.product_detail_page;
            case "layout/product_detail_page_new_0":
                return com.telrevan.geli.R.layout.product_detail_page_new;
            case "layout/product_list_page_0":
                return com.telrevan.geli.R.layout.product_list_page;
            case "layout/scene_page_0":
                return com.telrevan.geli.R.layout.scene_page;
        }
        return 0;
    }

    /**
     * Uses the id as an index into sKeys: 1 gives "type" and 2 gives "viewModel". A negative id,
     * or any id from 3 up, gives null instead of throwing.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    private static class InnerBrLookup {
        /**
         * The position in this array is the id that convertBrIdToString accepts, so reordering
         * entries changes which name each id yields.
         */
        static String[] sKeys = new String[]{
                "_all",
                "type",
                "viewModel"};
    }
}
