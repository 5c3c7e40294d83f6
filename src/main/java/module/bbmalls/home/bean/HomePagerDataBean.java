package module.bbmalls.home.bean;

/**
 * One page-builder component of the home page: its component type id and its props.
 */
public class HomePagerDataBean {

  private String componentType;
  private HomePagerPropsBean props;

  public String getComponentType() {
    return componentType;
  }

  public HomePagerPropsBean getProps() {
    return props;
  }
}
