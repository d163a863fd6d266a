Label lblnumber - 10 10 280 40 Emergencias: 911
Button btncall - 10 60 200 50 Llamar
