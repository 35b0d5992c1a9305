/*
 * Defines both sides of the password-change flow. The presenter starts phone verification and the
 * password update; the view receives the verification results and the update outcome as messages
 * to show.
 */
package com.velleren.fastdeals.ui.activity.changepassword;

public interface ChangePasswordContract {

    interface ChangePasswordPresenter {
        void sendVerificationRequest(String phoneNum);
        void updatePassword(String lang, String phoneNum, String newPassword, String clientId);
    }

    interface ChangePasswordView {
        void onCodeReceived(String verificationId, String code);
        void onVerificationIdReceived(String verificationId);
        void onVerifyPhoneFailed(String message);
        void updatePasswordSuccess(String message);
        void updatePasswordFailed(String message);
    }
}
