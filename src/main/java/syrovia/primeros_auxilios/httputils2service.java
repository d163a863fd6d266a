/*
 * Runs an httpjob's GET on a new thread and stores the body, a status-based success flag and the
 * error text on the job. It then posts completion to the main handler, which logs the result and
 * invokes the target class's static _jobdone by reflection.
 */
package syrovia.primeros_auxilios;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class httputils2service {
public static String  _process_globals() throws Exception{
return "";
}
// Runs the GET off the UI thread, then raises JobDone (the job) on the job's target.
public static void  _submitjob(httpjob _job,String _link) {
new Thread(() -> {
try {
HttpURLConnection _connection = (HttpURLConnection) new URL(_link).openConnection();
_connection.setConnectTimeout(30000);
_connection.setReadTimeout(30000);
int _status = _connection.getResponseCode();
// Statuses below 300 read the body and others read the error stream, which may be null. A 404, for
// example, keeps its error body and later copies it into _errormessage.
try (InputStream _in = _status < 300 ? _connection.getInputStream() : _connection.getErrorStream()) {
ByteArrayOutputStream _out = new ByteArrayOutputStream();
if (_in != null) {
_in.transferTo(_out);
}
_job._response = _out.toString(StandardCharsets.UTF_8);
}
// Only 2xx counts as success; a 1xx, or a 3xx that was not followed, is a failure even though its
// body was read.
_job._success = _status >= 200 && _status < 300;
_job._errormessage = _job._success ? "" : _job._response;
} catch (Exception e) {
_job._success = false;
_job._errormessage = e.toString();
}
// Posting moves _completejob to the handler's thread after the request ends, both on success and
// after an exception, so the job's fields are complete when it runs.
BA.handler.post(() -> _completejob(_job));
}).start();
}
private static void  _completejob(httpjob _job) {
Common.LogImpl("","JobDone: "+_job._jobname+", success = "+_job._success+" "+_job._errormessage,0);
// _target must be a Class with a public static _jobdone(httpjob); any reflection failure is
// rethrown unchecked on the handler thread.
try {
((Class<?>) _job._target).getMethod("_jobdone",httpjob.class).invoke(null,_job);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}
