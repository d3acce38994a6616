/*
 * Binds a robot-reply chat message that shows an answer text or a list of questions, plus a
 * useful/useless evaluation row. Clicking a question sends a new message into the adapter.
 * Clicking an evaluation button updates the buttons at once, sends the choice with the message
 * uuid, and saves it to the attachment and message status only on a 200 reply. Choosing value 3
 * can also show a remark field that opens an input dialog and sends the typed text the same way.
 * Each action first checks canEvaluate, which reads live session state, so a row drawn as enabled
 * can refuse a later click.
 */
package com.qiyukf.unicorn.ui.b;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.d_2;
import com.qiyukf.unicorn.f.a.d.k;
import com.qiyukf.unicorn.f.a.e.m;
import com.qiyukf.unicorn.f.a.e.n;
import com.qiyukf.unicorn.f.a.e.o;

import java.util.List;

public class e extends a_2 {
   private View evaluationView;
   /**
    * Selection of these two buttons follows the attachment's e() value: 2 selects usefulView and 3
    * selects uselessView.
    */
   private View usefulView;
   private View uselessView;
   TextView contentTextView;

   /**
    * The remark field is shown only for evaluation 3 when attachment.h() is true. Otherwise it is
    * hidden with visibility 8 (GONE), and 0 is VISIBLE.
    */
   private void updateEvaluationState(int evaluation) {
      final k attachment = (k)this.message.getAttachment();
      if (evaluation == 3 && attachment.h()) {
         this.contentTextView.setVisibility(0);
         this.contentTextView.setText(attachment.f());
         // The hint appears only when no remark is stored, so saved text is never overlaid.
         this.contentTextView.setHint(this.contentTextView.length() == 0 ? attachment.b(this.context) : null);
         this.contentTextView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
               // Checked again at click time because session ids may have changed since the row
               // was bound.
               if (e.this.canEvaluate(attachment)) {
                  // Re-reads the attachment from the message so the dialog and the later update
                  // use the current object.
                  final k unicornAttachment = (k)e.this.message.getAttachment();
                  (new com.qiyukf.unicorn.widget.a.d(e.this.context)).a(unicornAttachment.f(), unicornAttachment.b(e.this.context)).a(new com.qiyukf.unicorn.widget.a.d.a() {
                     public final void a(String content) {
                        if (e.this.canEvaluate(unicornAttachment)) {
                           // The field shows the new text before the server answers; only a 200
                           // reply stores it in the attachment and persists the message status.
                           e.this.contentTextView.setText(content);
                           e.this.contentTextView.setHint(e.this.contentTextView.length() == 0 ? unicornAttachment.b(e.this.context) : null);
                           n requestBody = new n();
                           requestBody.a(e.this.message.getUuid());
                           requestBody.b(content);
                           com.qiyukf.unicorn.h.c.a(requestBody, e.this.message.getSessionId(), false).setCallback(new RequestCallbackWrapper() {
                              public final void onResult(int code, Object result, Throwable exception) {
                                 if (code == 200) {
                                    com.qiyukf.basesdk.c.d.g.a("感谢您的反馈");
                                    unicornAttachment.a(content);
                                    NIMClient.getService(MsgService.class).updateIMMessageStatus(e.this.message, true);
                                 } else {
                                    com.qiyukf.basesdk.c.d.g.a(R.string.ysf_network_error);
                                 }

                              }
                           });
                        } else {
                           com.qiyukf.basesdk.c.d.g.a(R.string.ysf_robot_evaluate_disable);
                        }

                     }
                  }).show();
               } else {
                  com.qiyukf.basesdk.c.d.g.a(R.string.ysf_robot_evaluate_disable);
               }

            }
         });
      } else {
         this.contentTextView.setVisibility(8);
      }

   }

   // Evaluation is only allowed while the attachment's id matches one of the session's current ids.
   private boolean canEvaluate(k attachment) {
      boolean enabled = false;
      // An attachment id of 0 can never be evaluated.
      if (attachment.g() != 0L) {
         String sessionId = this.message.getSessionId();
         if (attachment.g() == d_2.g().c(sessionId) || attachment.g() == d_2.g().g(sessionId)) {
            enabled = true;
         }
      }

      return enabled;
   }

   /**
    * Casts the list item and shows its b field as the row label.
    */
   protected final void a(TextView view, Object item) {
      com.qiyukf.unicorn.e.f cell = (com.qiyukf.unicorn.e.f)item;
      view.setText(cell.b);
   }

   protected final void a(Object item) {
      com.qiyukf.unicorn.e.f cell = (com.qiyukf.unicorn.e.f)item;
      IMMessage message;
      // When f(sessionId) returns 1, the choice is sent as a custom message that carries both cell
      // fields and this message's uuid. Otherwise it is sent as plain text of cell.b, already
      // marked success.
      if (d_2.g().f(this.message.getSessionId()) == 1) {
         o attachment = new o();
         attachment.a(cell.a);
         attachment.b(cell.b);
         attachment.a(this.message.getUuid());
         message = MessageBuilder.createCustomMessage(this.message.getSessionId(), this.message.getSessionType(), attachment);
         this.getAdapter().d().c(message);
      } else {
         message = MessageBuilder.createTextMessage(this.message.getSessionId(), this.message.getSessionType(), cell.b);
         message.setStatus(MsgStatusEnum.success);
         this.getAdapter().d().c(message);
      }

   }

   /**
    * Example: if a() is empty and the list has exactly one question with non-empty c, that c
    * becomes the text. Otherwise a() is used when set, and null when it is not.
    */
   protected final String b() {
      k attachment = (k)this.message.getAttachment();
      List<com.qiyukf.unicorn.e.f> questions = attachment.d();
      String text;
      if (TextUtils.isEmpty(attachment.a()) && questions != null && questions.size() == 1 && !TextUtils.isEmpty(questions.get(0).c)) {
         text = questions.get(0).c;
      } else if (!TextUtils.isEmpty(attachment.a())) {
         text = attachment.a();
      } else {
         text = null;
      }

      return text;
   }

   /**
    * The row appears only when e() is above 0 and canEvaluate passes. The selected state is
    * restored from e(), and the remark field is synced before the listeners are attached.
    */
   protected void bindContentView() {
      super.bindContentView();
      final k attachment = (k)this.message.getAttachment();
      if (attachment.e() > 0 && this.canEvaluate(attachment)) {
         this.evaluationView.setVisibility(0);
         this.usefulView.setSelected(attachment.e() == 2);
         this.uselessView.setSelected(attachment.e() == 3);
         this.updateEvaluationState(attachment.e());
         this.usefulView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
               // Clicking a button that is already selected does nothing, so the same choice is
               // not sent twice.
               if (!e.this.usefulView.isSelected()) {
                  if (e.this.canEvaluate(attachment)) {
                     int type = 2;
                     // Both buttons are switched before the request, so the display changes even
                     // if the request later fails.
                     e.this.usefulView.setSelected(type == 2);
                     e.this.uselessView.setSelected(type == 3);
                     final k unicornAttachment = (k)e.this.message.getAttachment();
                     m requestBody = new m();
                     requestBody.a(e.this.message.getUuid());
                     requestBody.a(type);
                     com.qiyukf.unicorn.h.c.a(requestBody, e.this.message.getSessionId(), false).setCallback(new RequestCallbackWrapper() {
                        public final void onResult(int code, Object result, Throwable exception) {
                           if (code == 200) {
                              unicornAttachment.a(type);
                              NIMClient.getService(MsgService.class).updateIMMessageStatus(e.this.message, true);
                           } else {
                              com.qiyukf.basesdk.c.d.g.a(R.string.ysf_network_error);
                           }

                        }
                     });
                     // Passing 2 hides the remark field.
                     e.this.updateEvaluationState(type);
                     if (type == 3) {
                        e.this.getAdapter().d().c();
                     }
                  } else {
                     com.qiyukf.basesdk.c.d.g.a(R.string.ysf_robot_evaluate_disable);
                  }
               }

            }
         });
         this.uselessView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
               if (!e.this.uselessView.isSelected()) {
                  if (e.this.canEvaluate(attachment)) {
                     // Local and captured by the callback below, which writes it into the
                     // attachment on success.
                     int type = 3;
                     e.this.usefulView.setSelected(type == 2);
                     e.this.uselessView.setSelected(type == 3);
                     final k unicornAttachment = (k)e.this.message.getAttachment();
                     m requestBody = new m();
                     requestBody.a(e.this.message.getUuid());
                     requestBody.a(type);
                     com.qiyukf.unicorn.h.c.a(requestBody, e.this.message.getSessionId(), false).setCallback(new RequestCallbackWrapper() {
                        public final void onResult(int code, Object result, Throwable exception) {
                           if (code == 200) {
                              unicornAttachment.a(type);
                              NIMClient.getService(MsgService.class).updateIMMessageStatus(e.this.message, true);
                           } else {
                              com.qiyukf.basesdk.c.d.g.a(R.string.ysf_network_error);
                           }

                        }
                     });
                     // Passing 3 shows the remark field if attachment.h() allows it.
                     e.this.updateEvaluationState(type);
                     if (type == 3) {
                        // For a useless rating, the adapter's d().c() is called with no arguments
                        // after the request is sent.
                        e.this.getAdapter().d().c();
                     }
                  } else {
                     com.qiyukf.basesdk.c.d.g.a(R.string.ysf_robot_evaluate_disable);
                  }
               }

            }
         });
      } else {
         this.evaluationView.setVisibility(8);
      }

   }

   protected final String c() {
      return ((k)this.message.getAttachment()).c();
   }

   protected final List<com.qiyukf.unicorn.e.f> d() {
      k attachment = (k)this.message.getAttachment();
      List<com.qiyukf.unicorn.e.f> questions = attachment.d();
      List<com.qiyukf.unicorn.e.f> result;
      // Same condition as in b(): when the single question's text is used as the body, no list is
      // returned, so it is not shown twice.
      if (TextUtils.isEmpty(attachment.a()) && questions != null && questions.size() == 1 && !TextUtils.isEmpty(questions.get(0).c)) {
         result = null;
      } else {
         result = questions;
      }

      return result;
   }

   protected final boolean e() {
      this.message.getAttachment();
      return true;
   }

   protected final boolean f() {
      return ((k)this.message.getAttachment()).b();
   }

   protected void inflateContentView() {
      super.inflateContentView();
      // Inflated with attachToRoot false and added explicitly below. These fields must be set
      // before bindContentView or updateEvaluationState use them.
      this.evaluationView = LayoutInflater.from(this.context).inflate(R.layout.ysf_message_item_robot_evaluation, this.a_3, false);
      this.usefulView = this.evaluationView.findViewById(R.id.ysf_robot_evaluate_useful);
      this.uselessView = this.evaluationView.findViewById(R.id.ysf_robot_evaluate_useless);
      this.contentTextView = (TextView)this.evaluationView.findViewById(R.id.ysf_robot_evaluation_content);
      this.a_3.addView(this.evaluationView);
   }
}
