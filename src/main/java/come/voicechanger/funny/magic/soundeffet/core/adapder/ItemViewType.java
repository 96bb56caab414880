/*
 * Runtime class annotation giving an entity's view type, which AppViewTypeFactory reads when the
 * entity's own item type is 0.
 */
package come.voicechanger.funny.magic.soundeffet.core.adapder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ItemViewType {
    int itemType() default 0;
}
