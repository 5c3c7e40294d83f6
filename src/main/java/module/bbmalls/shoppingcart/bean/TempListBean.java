package module.bbmalls.shoppingcart.bean;

/**
 * Entry of TempBean's list. Nothing reads its contents.
 */
public class TempListBean {
}
