/*
 * Provides one reusable instance of the UtilsProducer.Yaml qualifier, built on AnnotationLiteral
 * so it compares like the annotation itself.
 */
package io.quarkiverse.githubaction.runtime;

import jakarta.enterprise.util.AnnotationLiteral;

public class UtilsProducer$Yaml_ArcAnnotationLiteral extends AnnotationLiteral<UtilsProducer.Yaml> implements UtilsProducer.Yaml {

    public static final UtilsProducer$Yaml_ArcAnnotationLiteral INSTANCE = new UtilsProducer$Yaml_ArcAnnotationLiteral();

}
