Label lblmessage - 10 10 300 60 Esta aplicación debe descargarse desde Google Play.
