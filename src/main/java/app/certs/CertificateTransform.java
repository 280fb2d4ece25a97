/*
 * Maps a non-null X509 certificate to another certificate, or to null.
 */
package app.certs;

import java.security.cert.X509Certificate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CertificateTransform {
    @Nullable
    X509Certificate transform(@NotNull X509Certificate cert);
}
