/*
 * Holds brand lists keyed by an arbitrary object; the map starts empty, so the getter returns null
 * only after setHashMap(null).
 */
package module.bbmalls.classify.bean;

import java.util.HashMap;
import java.util.List;

public class BrandsMapBean {


    HashMap<Object, List<BrandListBean>> hashMap = new HashMap<>();

    public HashMap<Object, List<BrandListBean>> getHashMap() {
        return hashMap;
    }

    public void setHashMap(HashMap<Object, List<BrandListBean>> hashMap) {
        this.hashMap = hashMap;
    }

}
