/*
 * Error description made of a code, a status and a detail; only the code and status getters carry
 * ExposedMember.
 */
package app.api;

import app.exposed.ExposedMember;

public interface ErrorInfo {
    @ExposedMember
    int getCode();

    @ExposedMember
    int getStatus();

    String getDetail();
}
