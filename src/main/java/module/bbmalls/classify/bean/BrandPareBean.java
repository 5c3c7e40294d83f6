package module.bbmalls.classify.bean;

/**
 * 解析bean
 */
public class BrandPareBean {

    /**
     * Declared Object because the payload may be a list or a map. Check the runtime type before
     * casting.
     */
    private Object brandsMap;

    /**
     * 注意：brandsMap 为 list 时解析 list 数据，为 map 时解析 map
     */
    public Object getBrandsMap() {
        return brandsMap;
    }

    public void setBrandsMap(BrandsMapBean brandsMap) {
        this.brandsMap = brandsMap;
    }
}
