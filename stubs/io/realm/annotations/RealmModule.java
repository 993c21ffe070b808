package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for Realm's @RealmModule: marks a module class handed to RealmConfiguration.setModules.
 * Its model classes are those of the generated io.realm.&lt;Module&gt;Mediator.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
    /**
     * Unlike Realm's annotation, this stub has no classes element.
     */
    boolean library() default false;

    boolean allClasses() default false;
}
