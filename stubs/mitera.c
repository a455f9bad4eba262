/* Stand-in for the native usage-analytics library that miteraJNI loads as "mitera". It has no
 * server: delivering appends the queued lines to the file at the config's path. Its licence server
 * always refuses. */
#include <jni.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* Status codes */
enum { DONE, BAD_ARGUMENT, WRONG_STATE, OPTED_OUT, KEY_REFUSED, NO_MESSAGE, CANT_WRITE };
/* States; TRACK marks the session and track calls, which opting out stops */
enum { CREATED, CONFIGURED, STARTED, STOPPED, TRACK = 16 };
#define ANY 15
#define CONFIG (1 << CONFIGURED | 1 << STARTED | 1 << STOPPED)
#define SET (1 << CONFIGURED | 1 << STARTED)
#define RUN (TRACK | 1 << STARTED)

typedef struct { char *name, *value; } RUINameValuePair;
typedef struct { char *className, *message, *stackTrace; } RUIExceptionEvent;
typedef struct { int state, optedOut; char *path, *queue; size_t size; FILE *lines; } RUIInstance;

#define F(type, name) JNIEXPORT type JNICALL Java_mitera_wrapper_miteraJNI_##name
#define A JNIEnv *env, jclass cls
#define P(address) ((void *)(intptr_t)(address))
#define R ((RUIInstance *)P(rui))

static jlong status(int value) {
  int32_t *cell = malloc(sizeof *cell);
  *cell = value;
  return (jlong)(intptr_t)cell;
}

static char *dup(JNIEnv *env, jstring s) {
  if (!s) return NULL;
  const char *c = (*env)->GetStringUTFChars(env, s, NULL);
  char *copy = strdup(c);
  (*env)->ReleaseStringUTFChars(env, s, c);
  return copy;
}

/* Checks the instance, the arguments and the state, then queues the call's name and values as one
 * line (none when name is NULL). fmt: s text, n non-empty text, i int32, u uint32, h uint16 cell,
 * b boolean, d double, c C text, p any non-null address. */
static int call(JNIEnv *env, jlong rui, int states, const char *name, const char *fmt, ...) {
  RUIInstance *r = P(rui);
  char *line = NULL, *c;
  size_t size;
  int s = r ? DONE : BAD_ARGUMENT;
  FILE *f = open_memstream(&line, &size);
  va_list ap;
  va_start(ap, fmt);
  for (; *fmt && s == DONE; fmt++) {
    if (*fmt == 's' || *fmt == 'n') {
      c = dup(env, va_arg(ap, jstring));
      if (!c || (*fmt == 'n' && !*c)) s = BAD_ARGUMENT;
      else fprintf(f, "\t%s", c);
      free(c);
    } else if (*fmt == 'b') fprintf(f, "\t%d", va_arg(ap, int));
    else if (*fmt == 'd') fprintf(f, "\t%g", va_arg(ap, double));
    else if (*fmt == 'c') {
      c = va_arg(ap, char *);
      if (c) fprintf(f, "\t%s", c);
      else s = BAD_ARGUMENT;
    }
    else {
      void *p = P(va_arg(ap, jlong));
      if (!p) s = BAD_ARGUMENT;
      else if (*fmt == 'i') fprintf(f, "\t%d", *(int32_t *)p);
      else if (*fmt == 'u') fprintf(f, "\t%u", *(uint32_t *)p);
      else if (*fmt == 'h') fprintf(f, "\t%u", *(uint16_t *)p);
    }
  }
  va_end(ap);
  fclose(f);
  if (s == DONE && !(states >> r->state & 1)) s = WRONG_STATE;
  if (s == DONE && states & TRACK && r->optedOut) s = OPTED_OUT;
  if (s == DONE && name) fprintf(r->lines, "%s%s\n", name, line);
  free(line);
  return s;
}

/* Appends the queued lines to the file at the config's path and empties the queue. */
static int deliver(RUIInstance *r) {
  FILE *out = fopen(r->path, "a");
  if (!out) return CANT_WRITE;
  fclose(r->lines);
  fwrite(r->queue, 1, r->size, out);
  fclose(out);
  free(r->queue);
  r->lines = open_memstream(&r->queue, &r->size);
  return DONE;
}

/* The setter of a struct's text field keeps a copy of the text */
#define SETTER(type, field) F(void, type##_1##field##_1set)(A, jlong p, jobject o, jstring text) { \
  free(((type *)P(p))->field); \
  ((type *)P(p))->field = dup(env, text); \
}

F(jlong, new_1intp)(A) { return (jlong)(intptr_t)calloc(1, sizeof(int)); }
F(jlong, copy_1intp)(A, jint value) { return status(value); }
F(void, delete_1intp)(A, jlong p) { free(P(p)); }
F(void, intp_1assign)(A, jlong p, jint value) { *(int *)P(p) = value; }
F(jint, intp_1value)(A, jlong p) { return *(int *)P(p); }

F(jlong, new_1RUINameValuePair)(A) { return (jlong)(intptr_t)calloc(1, sizeof(RUINameValuePair)); }
SETTER(RUINameValuePair, name)
SETTER(RUINameValuePair, value)
F(jlong, new_1RUIExceptionEvent)(A) { return (jlong)(intptr_t)calloc(1, sizeof(RUIExceptionEvent)); }
SETTER(RUIExceptionEvent, className)
SETTER(RUIExceptionEvent, message)
SETTER(RUIExceptionEvent, stackTrace)

F(jlong, ruiCreateInstance)(A, jboolean isDefault) {
  RUIInstance *r = calloc(1, sizeof *r);
  r->lines = open_memstream(&r->queue, &r->size);
  return (jlong)(intptr_t)r;
}
F(jlong, ruiDestroyInstance)(A, jlong rui) {
  RUIInstance *r = P(rui);
  if (!r) return status(BAD_ARGUMENT);
  fclose(r->lines);
  free(r->queue);
  free(r->path);
  free(r);
  return status(DONE);
}
F(jlong, ruiGetSDKVersion)(A, jlong rui, jlong version) {
  int s = call(env, rui, ANY, NULL, "p", version);
  if (s == DONE) *(char **)P(version) = strdup("1.0 stand-in");
  return status(s);
}
F(jlong, ruiGetState)(A, jlong rui) {
  return status(rui ? R->state : BAD_ARGUMENT);
}
F(jlong, ruiSetReachOutHandler)(A, jlong rui, jlong pf, jlong pff, jlong pp) {
  return status(call(env, rui, ANY, NULL, ""));
}
F(jlong, ruiCreateConfig)(A, jlong rui, jstring app, jstring key, jstring server, jstring location, jlong retcode, jstring path, jboolean flag, jboolean debug) {
  int s = call(env, rui, 1 << CREATED, "ruiCreateConfig", "nnnsinbb", app, key, server, location, retcode, path, flag, debug);
  if (s == DONE) {
    R->path = dup(env, path);
    R->state = CONFIGURED;
  }
  return status(s);
}
F(jlong, ruiSetProxy)(A, jlong rui, jstring server, jlong port, jstring user, jstring pass) {
  return status(call(env, rui, SET, "ruiSetProxy", "nhss", server, port, user, pass));
}
F(jlong, ruiSetProductData)(A, jlong rui, jstring id, jstring name, jstring code, jstring category) {
  return status(call(env, rui, SET, "ruiSetProductData", "ssss", id, name, code, category));
}
F(jlong, ruiSetProductEdition)(A, jlong rui, jstring edition) {
  return status(call(env, rui, SET, "ruiSetProductEdition", "s", edition));
}
F(jlong, ruiSetProductLanguage)(A, jlong rui, jstring language) {
  return status(call(env, rui, SET, "ruiSetProductLanguage", "s", language));
}
F(jlong, ruiSetProductVersion)(A, jlong rui, jstring version) {
  return status(call(env, rui, SET, "ruiSetProductVersion", "s", version));
}
F(jlong, ruiSetProductBuildNumber)(A, jlong rui, jstring build) {
  return status(call(env, rui, SET, "ruiSetProductBuildNumber", "s", build));
}
F(jlong, ruiSetLicenseData)(A, jlong rui, jlong lt, jlong li, jlong ec, jlong ed, jlong el, jstring le) {
  return status(call(env, rui, SET, "ruiSetLicenseData", "iiiiis", lt, li, ec, ed, el, le));
}
F(jlong, ruiSetCustomProperty)(A, jlong rui, jlong id, jstring value) {
  return status(call(env, rui, SET, "ruiSetCustomProperty", "us", id, value));
}
F(jlong, ruiStartSDK)(A, jlong rui) {
  int s = call(env, rui, 1 << CONFIGURED, NULL, "");
  if (s == DONE) R->state = STARTED;
  return status(s);
}
F(jlong, ruiStopSDK)(A, jlong rui, jlong lt) {
  int s = call(env, rui, 1 << STARTED, "ruiStopSDK", "i", lt);
  if (s == DONE) {
    s = deliver(P(rui));
    R->state = STOPPED;
  }
  return status(s);
}
F(jlong, ruiSync)(A, jlong rui, jboolean flag) {
  int s = call(env, rui, 1 << STARTED, "ruiSync", "b", flag);
  return status(s == DONE ? deliver(P(rui)) : s);
}
F(jlong, ruiStartSession)(A, jlong rui, jstring id) {
  return status(call(env, rui, RUN, "ruiStartSession", "n", id));
}
F(jlong, ruiStopSession)(A, jlong rui, jstring id) {
  return status(call(env, rui, RUN, "ruiStopSession", "n", id));
}
F(jlong, ruiTrackException)(A, jlong rui, jlong exc, jobject exc_, jstring name) {
  RUIExceptionEvent *e = P(exc);
  if (!e) return status(BAD_ARGUMENT);
  return status(call(env, rui, RUN, "ruiTrackException", "cccs", e->className, e->message, e->stackTrace, name));
}
F(jlong, ruiTrackEvent)(A, jlong rui, jstring name1, jstring name2, jstring name3) {
  return status(call(env, rui, RUN, "ruiTrackEvent", "nss", name1, name2, name3));
}
F(jlong, ruiTrackEventNumeric)(A, jlong rui, jstring name1, jstring name2, jdouble val, jstring name3) {
  return status(call(env, rui, RUN, "ruiTrackEventNumeric", "nsds", name1, name2, val, name3));
}
F(jlong, ruiTrackEventText)(A, jlong rui, jstring name1, jstring name2, jstring val, jstring name3) {
  return status(call(env, rui, RUN, "ruiTrackEventText", "nsss", name1, name2, val, name3));
}
F(jlong, ruiTrackEventCustom)(A, jlong rui, jstring name1, jstring name2, jlong pair, jobject pair_, jlong count, jstring name3) {
  RUINameValuePair *p = P(pair);
  char *pairs = NULL;
  size_t size;
  FILE *f = open_memstream(&pairs, &size);
  for (uint32_t i = 0; p && count && i < *(uint32_t *)P(count); i++)
    fprintf(f, "%s%s=%s", i ? "\t" : "", p[i].name, p[i].value);
  fclose(f);
  int s = call(env, rui, RUN, "ruiTrackEventCustom", "nsppcs", name1, name2, pair, count, pairs, name3);
  free(pairs);
  return status(s);
}
F(jlong, ruiTestConnection)(A, jlong rui) {
  int s = call(env, rui, CONFIG, NULL, "");
  FILE *out = s == DONE ? fopen(R->path, "a") : NULL;
  if (out) fclose(out);
  return status(s == DONE && !out ? CANT_WRITE : s);
}
F(jlong, ruiOptOut)(A, jlong rui) {
  int s = call(env, rui, CONFIG, "ruiOptOut", "");
  if (s == DONE) R->optedOut = 1;
  return status(s);
}
static jlong reachOut(JNIEnv *env, jlong rui, jlong msg, jlong lt, jlong li) {
  int s = call(env, rui, 1 << STARTED, NULL, "pii", msg, lt, li);
  if (s == DONE) *(char **)P(msg) = NULL;
  return status(s == DONE ? NO_MESSAGE : s);
}
F(jlong, ruiCheckForReachOut)(A, jlong rui, jlong msg, jlong lt, jlong li) { return reachOut(env, rui, msg, lt, li); }
F(jlong, ruiCheckForReachOutOfType)(A, jlong rui, jlong msg, jlong lt, jlong li) { return reachOut(env, rui, msg, lt, li); }
static jlong refuse(int s, jlong node) {
  if (s == DONE && node) *(int32_t **)P(node) = NULL;
  return status(s == DONE ? KEY_REFUSED : s);
}
F(jlong, ruiCheckLicenseKey)(A, jlong rui, jstring key, jlong node) {
  return refuse(call(env, rui, ANY, NULL, "n", key), node);
}
F(jlong, ruiSetLicenseKey)(A, jlong rui, jstring key, jlong node, jstring email) {
  return refuse(call(env, rui, ANY, NULL, "ns", key, email), node);
}
F(void, ruiFree)(A, jlong ptr) { free(P(ptr)); }
