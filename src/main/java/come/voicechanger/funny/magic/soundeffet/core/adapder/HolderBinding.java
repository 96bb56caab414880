/*
 * Runtime field annotation naming the holder class AppViewTypeFactory builds for the view-type
 * constant it marks; left unspecified, it gives TestHolder.
 */
package come.voicechanger.funny.magic.soundeffet.core.adapder;

import come.voicechanger.funny.magic.soundeffet.rv.adapter.BaseItemViewHolder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HolderBinding {
    Class<? extends BaseItemViewHolder> holderClass() default TestHolder.class;
}
